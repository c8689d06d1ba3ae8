/*
 * Empty marker class with no fields or methods, usable as an event type.
 */
package com.zennerel.ejj.ac.util;

public class GoneEvent {
}
