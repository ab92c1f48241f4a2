/*
 * Empty abstract base extended by the mapper classes; it declares no members.
 */
package com.cynofen.wetogether.database;

public abstract class BaseDao
{
}
