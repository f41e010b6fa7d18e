/*
 * Class without fields or methods, open for subclassing.
 */
package app.model;

public class BaseParam {
}
