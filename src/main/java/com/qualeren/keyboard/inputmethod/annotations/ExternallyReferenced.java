package com.qualeren.keyboard.inputmethod.annotations;

/** Marks a member that is looked up by name (reflection), so it must keep its signature. */
public @interface ExternallyReferenced {
}
