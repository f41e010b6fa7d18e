/*
 * Abstract base for request objects that are also list rows; each one starts as a CONTENT row and
 * carries a paging flag that Gson does not serialize.
 */
package app.net.response;

import app.ui.model.ListItem;

public abstract class BaseRequest extends ListItem {
    public transient boolean isPaging;

    public BaseRequest() {
        // Passing 64 sets bit 6, so the no-argument constructor leaves isPaging false.
        this(null, null, null, null, null, null, false, 64);
    }

    // bit 6 of defaults resets isPaging to false
    public BaseRequest(String firstText, String secondText, String thirdText, String fourthText, Integer firstNumber, Integer secondNumber, boolean isPaging, int defaults) {
        super(0, 1);
        this.isPaging = (defaults & 64) != 0 ? false : isPaging;
    }
}
