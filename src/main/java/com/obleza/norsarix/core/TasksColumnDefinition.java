package com.obleza.norsarix.core;

/**
 * A column of the tasks list, as TasksModel.columns gives it.
 */
// Value object
public class TasksColumnDefinition {
}
