package app.text;

/**
 * Base of the text helpers; declares nothing.
 */
public class TextExtensions {
}
