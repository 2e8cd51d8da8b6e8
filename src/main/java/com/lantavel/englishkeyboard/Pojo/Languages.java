package com.Lantavel.englishkeyboard.Pojo;

/** One entry of res/raw/languages, read with Gson: the language's name and its translation code. */
public class Languages {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
