/*
 * A single contract for options that keep their default as a string.
 */
package configvalue

/** A remote-config option whose stored form is a string (the default of a string key). */
interface DefaultValue {
    val value: String
}
