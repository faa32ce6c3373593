/*
 * Holds one shared Boolean constant whose value is false.
 */
package injection;

public abstract class Defaults {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
