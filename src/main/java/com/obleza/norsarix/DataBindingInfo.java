/*
 * Empty public class in the app package; it declares no members.
 */
package com.obleza.norsarix;

public class DataBindingInfo {
}
