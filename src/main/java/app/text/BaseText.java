/*
 * Adds nothing to TextFunctions; it only exposes its inherited members under this class.
 */
package app.text;

public class BaseText extends TextFunctions {
}
