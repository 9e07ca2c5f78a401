/*
 * Exposes the thosttradeapiConstants members through a class that declares nothing itself.
 */
package com.alvoto.ctp.thosttraderapi;

public class thosttradeapi implements thosttradeapiConstants {
}
