package com.syvozo;

/**
 * Held by Utils; nothing is read from it.
 */
public class GettingDeviceId {
}
