/*
 * Holds one library book record as plain text: every field is a String, including price, year,
 * dates and counts, so any parsing is left to the code that reads them. The no-argument
 * constructor leaves all fields null, setters fill them in, and the list adapter reads them back
 * through the getters to fill a row. Implementing Serializable lets an instance travel as a
 * serialized extra.
 */
package app.book.adapter;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so two records with identical fields are still
 * distinct objects for list lookups.
 */
public class Book implements Serializable {
  private String subtitle;
  private String description;
  private String remarks;
  private String imageUrl;
  private String lostDate;
  /**
   * The adapter compares this with the literal strings "null", "1", "2", "3" and "lost" to choose
   * which action buttons a row shows; the first is the four-letter text, not a Java null.
   */
  private String status;
  /**
   * Read and written only through getEbookFlag and setEbookFlag; the adapter treats the value "1"
   * as an e-book and any other value as a physical copy.
   */
  private String status2;
  private String title;
  private String dateAdded;
  private String price;
  private String publisher;
  private String shelf;
  private String location;
  private String category;
  private String format;
  private String series;
  private String language;
  private String pubYear;
  private String callNumber;
  /**
   * Kept as text and shown exactly as stored, with no number parsing.
   */
  private String circulationCount;
  /**
   * Joined in front of accNumber to form the displayed and barcoded accession string; for example
   * "B" and "102" give "B102".
   */
  private String accPrefix;
  private String isbn;
  private String author;
  private String subject;
  /**
   * The adapter skips barcode generation when this equals the empty string, so that row's barcode
   * image stays blank.
   */
  private String accNumber;
  private String edition;
  /**
   * Shown in parentheses after the author in the list row.
   */
  private String volume;
  private String dueDate;
  /**
   * Displayed only for books whose status is "lost".
   */
  private String reason;
  private String borrowerName;

  /**
   * Leaves every field null; callers fill the record through the setters before handing it to the
   * adapter.
   */
  public Book() {

  }

  public String getVolume() {
    return volume;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getEdition() {
    return edition;
  }

  public void setBorrowerName(String borrowerName) {
    this.borrowerName = borrowerName;
  }

  public void setVolume(String volume) {
    this.volume = volume;
  }

  public void setEdition(String edition) {
    this.edition = edition;
  }

  public String getAccNumber() {
    return accNumber;
  }

  public void setAccNumber(String accNumber) {
    this.accNumber = accNumber;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getIsbn() {
    return isbn;
  }

  public void setIsbn(String isbn) {
    this.isbn = isbn;
  }

  public String getAccPrefix() {
    return accPrefix;
  }

  public void setAccPrefix(String accPrefix) {
    this.accPrefix = accPrefix;
  }

  public String getCirculationCount() {
    return circulationCount;
  }

  public void setCirculationCount(String circulationCount) {
    this.circulationCount = circulationCount;
  }

  public String getCallNumber() {
    return callNumber;
  }

  public void setCallNumber(String callNumber) {
    this.callNumber = callNumber;
  }

  public String getPubYear() {
    return pubYear;
  }

  public void setPubYear(String pubYear) {
    this.pubYear = pubYear;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getSeries() {
    return series;
  }

  public void setSeries(String series) {
    this.series = series;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getPublisher() {
    return publisher;
  }

  public void setShelf(String shelf) {
    this.shelf = shelf;
  }

  public String getPrice() {
    return price;
  }

  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }

  public String getDateAdded() {
    return dateAdded;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getTitle() {
    return title;
  }

  public void setDateAdded(String dateAdded) {
    this.dateAdded = dateAdded;
  }

  public String getStatus() {
    return status;
  }

  public void setLostDate(String lostDate) {
    this.lostDate = lostDate;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getDescription() {
    return description;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getDueDate() {
    return dueDate;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns the status2 field, so this accessor pair carries a different name from the field it
   * backs.
   */
  public String getEbookFlag() {
    return status2;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getReason() {
    return reason;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public String getBorrowerName() {
    return borrowerName;
  }

  public void setEbookFlag(String ebookFlag) {
    this.status2 = ebookFlag;
  }
}
