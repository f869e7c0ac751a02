/*
 * Serializable holder for one expense entry, with every value kept as text and an optional list of
 * child entries of the same type. It has no logic, and each accessor reads or writes one field
 * directly. PagedExpenseAdapter reads the date, description and amount to fill a row, and hands
 * the whole item to its click listeners.
 */
package app.expense.adapter;

import java.io.Serializable;
import java.util.List;

public class ExpenseItem implements Serializable {
    private String date;
    private String description;
    /**
     * Kept as text and put on a row as stored, with no number formatting.
     */
    private String amount;
    private String libId;
    private String ref;
    private String paymentMethod;
    private String tag;
    private String attachment;
    private String entryId;
    private String remark;

    /**
     * Null until setSubItems runs. The setter stores the given list itself, so later changes the
     * caller makes to that list show through getSubItems.
     */
    private List<ExpenseItem> subItems;

    public ExpenseItem() {
    }

    /**
     * Fills only ref, libId and tag. The other fields, date included, stay null until set.
     */
    public ExpenseItem(String ref, String libId, String tag) {
        this.ref = ref;
        this.libId = libId;
        this.tag = tag;
    }

    /**
     * Expected as "yyyy-MM-dd". PagedExpenseAdapter shows null for text it cannot parse.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSubItems(List<ExpenseItem> subItems) {
        this.subItems = subItems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLibId() {
        return libId;
    }

    public void setLibId(String libId) {
        this.libId = libId;
    }

    public String getRef() {
        return ref;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTag() {
        return tag;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<ExpenseItem> getSubItems() {
        return subItems;
    }


    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
