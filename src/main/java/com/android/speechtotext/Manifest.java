/*
 * Holds one permission name constant, C2D_MESSAGE, inside a nested permission class.
 */
package com.android.speechtotext;

public final class Manifest {


    public static final class permission {
        public static final String C2D_MESSAGE = "com.speechtotext.speak.voice.chat.write.converter.notes.permission.C2D_MESSAGE";
    }
}
