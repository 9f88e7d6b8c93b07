package app.ui.wave;

/**
 * Empty class with no fields or methods.
 */
public class Placeholder {
}
