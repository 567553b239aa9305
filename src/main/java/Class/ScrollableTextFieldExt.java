/*
 * Holds layout values and a scroll counter set by callers, with no drawing here.
 */
package Class;

/**
 * A text area's place, size, text and scroll position.
 */
public class ScrollableTextFieldExt {

    private int x, y, width, height, scroll;
    private String text = "";

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setXYCordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setText(String text) {
        this.text = text;
        // New text starts back at the top.
        scroll = 0;
    }

    public void scrollUp() {
        if (scroll > 0) {
            scroll--;
        }
    }

    public void scrollDown() {
        // There is no upper limit; only scrollUp stops at zero.
        scroll++;
    }
}
