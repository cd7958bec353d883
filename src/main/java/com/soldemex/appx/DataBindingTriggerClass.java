/*
 * Empty public class with no fields, methods or behavior.
 */
package com.soldemex.appx;

public class DataBindingTriggerClass {
}
