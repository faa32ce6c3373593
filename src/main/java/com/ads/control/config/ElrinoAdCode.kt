/*
 * Holds a single compile-time integer code, PURCHASED, for shared use.
 */
package com.ads.control.config

object ElrinoAdCode {
    const val PURCHASED: Int = 1999
}
