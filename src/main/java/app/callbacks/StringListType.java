package app.callbacks;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<String> available at runtime as the superclass type argument.
 */
public final class StringListType extends d9.a_2<ArrayList<String>> {}
