/*
 * Action whose execute does nothing but return "success".
 */
package com.action;

public class cities 
{

	public cities()
	{
		
	}
	
	public String execute()
	{
		return "success";
	}
	
}
