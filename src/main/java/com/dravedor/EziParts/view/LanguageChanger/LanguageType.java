package com.dravedor.EziParts.view.LanguageChanger;

/**
 * The chosen language by its display name: "english" or "العربيه".
 */
public class LanguageType {
    public String languageType;
}
