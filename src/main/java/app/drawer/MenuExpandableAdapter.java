/*
 * Supplies the navigation drawer's expandable list, taking group titles from a list and each
 * group's child titles from a map keyed by that title. A group row shows its title, in bold when
 * its position equals selectedItem and in the accent colour at position zero. It also shows an
 * expand indicator, except on the Home, Logout and version entries. A child row shows its title
 * and an icon, chosen first by the parent group's name and then by the child's own title. Both
 * kinds of row reuse a recycled convertView when one is passed in and inflate a new one otherwise.
 */
package app.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaza.glibrary.R;

import java.util.HashMap;
import java.util.List;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    /**
     * Keyed by group title. Every title in groups needs an entry here, even an empty list, because
     * getChild and getChildrenCount call methods on the result of the lookup.
     */
    private HashMap<String, List<String>> children;
    /**
     * Group position drawn in bold as the current selection; MainActivity sets it together with
     * its own selectedPosition.
     */
    public int selectedItem;

    /**
     * The list and the map are kept by reference, not copied.
     */
    public MenuExpandableAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group's title first, then indexes into that group's child list.
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group, consistent with hasStableIds returning false.
        return childPosition;
    }

    /**
     * Builds or refills one child row: the text is always set, but the icon is set only when the
     * group and child titles match a branch below.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String listItem = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the row is not attached here; the list view adds it
            // when it lays out the row.
            convertView = inflater.inflate(R.layout.list_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.lblListItem);
        tv.setText(listItem);


        // A title that matches no branch sets no image, so a reused row keeps whatever icon it
        // showed last.
        ImageView im = (ImageView) convertView.findViewById(R.id.imageView1);
        String parentName = getGroup(groupPosition).toString();
        if (parentName == "Master") {
            if (listItem == "Organization Details") {
                im.setImageResource(R.drawable.nav_org);
            } else if (listItem == "Session Management") {
                im.setImageResource(R.drawable.nav_attenreport);
            }else if (listItem == "Member Type") {
                im.setImageResource(R.drawable.dash_enquiry);
            }else if (listItem == "Book Category") {
                im.setImageResource(R.drawable.dash_tax);
            }else if (listItem == "Book Rack") {
                im.setImageResource(R.drawable.dash_plan);
            }else if (listItem == "Area Management") {
                im.setImageResource(R.drawable.dash_area);
            }else if (listItem == "Shelf Management") {
                im.setImageResource(R.drawable.dash_shelf);
            }else if (listItem == "Department Management") {
                im.setImageResource(R.drawable.dash_members);
            }else if (listItem == "Subject Management") {
                im.setImageResource(R.drawable.dash_measurment);
            }else if (listItem == "Role Management" || listItem == "User Management") {
                im.setImageResource(R.drawable.users);
            }else if (listItem == "Audit Trail") {
                im.setImageResource(R.drawable.nav_userlog);
            }
        } else if (parentName == "Vendor") {
            if (listItem == "Vendor Management")
                im.setImageResource(R.drawable.dash_trainer);

        } else if (parentName == "Member") {
            if (listItem == "Add Member") {
                im.setImageResource(R.drawable.nav_add_member);
            } else if (listItem == "Member Management") {
                im.setImageResource(R.drawable.dash_members);
            }

        } else if (parentName == "Periodical") {
            if (listItem == "Add Periodical") {
                im.setImageResource(R.drawable.ic_add_peri);
            } else if (listItem == "Periodical Management") {
                im.setImageResource(R.drawable.ic_allbooks);
            }


        } else if (parentName == "Books") {
            if (listItem == "Add Book") {
                im.setImageResource(R.drawable.ic_add_book);
            } else if (listItem == "Books Management") {
                im.setImageResource(R.drawable.ic_allbooks);
            }

        } else if (parentName == "Circulation") {
            if (listItem == "Book Issue/Return") {
                // All three circulation entries use the same book icon.
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Manage Issue") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Current Dues") {
                im.setImageResource(R.drawable.ic_allbooks);
            }

        } else if (parentName == "SMS") {
            if (listItem == "SMS History") {
                im.setImageResource(R.drawable.nav_sms);
            }
        } else if (parentName == "Records") {
            if (listItem == "Book Record") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Fine Record") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Member Record") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Periodical Record") {
                im.setImageResource(R.drawable.ic_allbooks);
            }
        }else if (parentName == "Reports") {
            // Book History and Member History are tested first; the remaining report titles are
            // matched in the nested else.
            if (listItem == "Book History") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Member History") {
                im.setImageResource(R.drawable.dash_members);
            }else{
                if (listItem == "Book Report") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Periodical Report") {
                im.setImageResource(R.drawable.ic_allbooks);
            }else if (listItem == "Book Rack Report") {
                im.setImageResource(R.drawable.ic_allbooks);
            }
            }
        }else if (parentName == "Communicate") {
            if (listItem == "Share App") {
                im.setImageResource(R.drawable.nav_share);
            } else if (listItem == "Rate Us") {
                im.setImageResource(R.drawable.nav_rate);
            } else if (listItem == "About Us") {
                im.setImageResource(R.drawable.nav_about_us);
            }
        }
        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calling size() on a missing map entry throws a NullPointerException, which is why every
        // group needs a children entry.
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds or refills one group row, resetting the typeface, the indicator and the colour on
     * every call so that a reused view does not keep another group's look.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.lblListHeader);
        // Resets to normal first, because a reused view may still be bold from the selected group.
        tv.setTypeface(null, Typeface.NORMAL);
        // Only the group at position selectedItem is bold; before it is set, the field's default
        // of 0 marks the first group.
        if (groupPosition == selectedItem) {
            tv.setTypeface(null, Typeface.BOLD);
        }
        tv.setText(listTitle);
        ImageView im = (ImageView) convertView.findViewById(R.id.iv_header);
        ImageView ivGroupIndicator = (ImageView) convertView.findViewById(R.id.ivGroupIndicator);

        // Both images start hidden on each call; only the indicator is turned back on below, and
        // the header icon stays hidden.
        ivGroupIndicator.setVisibility(View.GONE);
        im.setVisibility(View.GONE);

        String parentName = getGroup(groupPosition).toString();
        // Home, Logout and the version entry have no children, so no indicator
        if (!parentName.equalsIgnoreCase("Home") && !parentName.equalsIgnoreCase("Logout") && !parentName.contains("Version")) {
            // setSelected passes the expanded state to the indicator, so a drawable that depends
            // on the selected state can switch.
            ivGroupIndicator.setVisibility(View.VISIBLE);
            ivGroupIndicator.setSelected(isExpanded);
        }


        Resources resources = context.getResources();
        // Position zero gets colorAccent and every other group gets black; the colour is set on
        // every call because views are reused.
        if (groupPosition == 0)
            tv.setTextColor(resources.getColor(R.color.colorAccent));
        else
            tv.setTextColor(resources.getColor(R.color.Black));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, which shift when the lists change, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

}
