/*
 * An empty class with no fields, methods or annotations.
 */
package com.ixdarel.business.oa.staff.dao;

public class StaffDaoImpl{
}
