package f9;

import b9.ItemType;

/**
 * A row of the `favorites` table (AppRoomDataBase.favouriteDao): a saved translation. The source
 * and target language names are read and written under three names each (label, text, language),
 * as the callers use them; the codes are the translation service's. The type marks the list's ad
 * row, which is never stored.
 */
public class FavoriteItem {
    private int id;
    private String inputText;
    private String translatedText;
    private String sourceLabel;
    private String targetLabel;
    private String sourceCode;
    private String targetCode;
    private boolean translated;
    private ItemType type = ItemType.Translation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public String getSourceText() {
        return sourceLabel;
    }

    public String getSourceLanguage() {
        return sourceLabel;
    }

    public String getTargetLabel() {
        return targetLabel;
    }

    public void setTargetLabel(String targetLabel) {
        this.targetLabel = targetLabel;
    }

    public String getTargetText() {
        return targetLabel;
    }

    public void setTargetText(String targetText) {
        this.targetLabel = targetText;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }
}
