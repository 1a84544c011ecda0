/*
 * Two parse modes, strict and lenient, as plain enum constants with no behaviour of their own.
 */
package parsing;

public enum ParseMode {
  STRICT,
  LENIENT
}
