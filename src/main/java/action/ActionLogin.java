/*
 * Action that prints a console message and always returns "success".
 */
package action;

public class ActionLogin
{
	public  ActionLogin()
	{
		
	}
	
	public String execute()
	{
		System.out.print("From Login Action");		
		return "success";
	}
}
