/*
 * Fixed set of supported languages, each carrying its two-letter lowercase code, returned by
 * getValue.
 */
package org.dorleno.types.enums;

public enum LanguageEnum {
    LANG_FR("fr"),
    LANG_EN("en"),
    LANG_ES("es"),
    LANG_DE("de"),
    LANG_IT("it"),
    LANG_JA("ja"),
    LANG_PT("pt"),
    LANG_RU("ru"),
    LANG_NL("nl");

    private final String value;

    private LanguageEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
