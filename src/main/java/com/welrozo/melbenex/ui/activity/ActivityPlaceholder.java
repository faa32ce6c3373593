/*
 * An empty abstract class with no fields, methods or behaviour.
 */
package com.welrozo.melbenex.ui.activity;

public abstract class ActivityPlaceholder {
}
