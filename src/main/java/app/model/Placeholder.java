/*
 * Empty class with only a no-argument constructor; it holds no data.
 */
package app.model;

public class Placeholder {

    public Placeholder() {
    }
}
