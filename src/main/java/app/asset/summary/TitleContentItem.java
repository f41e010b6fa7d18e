/*
 * Title and CharSequence content shown by TitleContentAdapter; content may be null.
 */
package app.asset.summary;

public final class TitleContentItem {
   public String title;
   public CharSequence content;

   public TitleContentItem(String title, CharSequence content) {
      this.title = title;
      this.content = content;
   }
}
