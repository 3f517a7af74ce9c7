package com.fendatix.commons.base;

/**
 * Marker interface for the model layer of an MVP screen.
 */
public interface BaseModel {
}
