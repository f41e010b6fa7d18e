/*
 * Title and String value shown by TitleValueAdapter; value may be null.
 */
package app.asset.summary;

public final class TitleValueItem {
   public String title;
   public String value;

   public TitleValueItem(String title, String value) {
      this.title = title;
      this.value = value;
   }
}
