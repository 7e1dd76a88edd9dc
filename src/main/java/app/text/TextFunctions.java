package app.text;

/**
 * The text helpers that BaseText offers: the search of StringSearch.
 */
public class TextFunctions extends StringSearch {
}
