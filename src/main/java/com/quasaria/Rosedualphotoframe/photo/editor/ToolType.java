/*
 * An enum with no constants, so only null can be held.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

public enum ToolType {
}
