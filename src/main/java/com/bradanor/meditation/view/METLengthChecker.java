package com.bradanor.meditation.view;

public abstract class METLengthChecker {

    /**
     * This method should calculate (or simply return) the length of the input character sequence.
     */
    public abstract int getLength(CharSequence editable);
}
