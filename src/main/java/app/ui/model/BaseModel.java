/*
 * Declares an abstract class with no members, so it adds no behaviour to subclasses.
 */
package app.ui.model;

public abstract class BaseModel {
}
