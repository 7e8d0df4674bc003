/*
 * Holds one account: name, password, mail and the list of that user's tickets. The history list is
 * kept by reference, so tickets appended through getHistory are seen by later calls.
 */
package Data;

import java.util.ArrayList;

public class User {

	String usernName;
	String passWord;
	String mail;
	ArrayList<Ticket> history;

	public User(String usernName, String passWord, String mail, ArrayList<Ticket> history) {
		this.usernName = usernName;
		this.passWord = passWord;
		this.mail = mail;
		this.history = history;
	}
	
	public String getUsernName() {
		return usernName;
	}

	public String getPassWord() {
		return passWord;
	}

	public String getMail() {
		return mail;
	}

	public ArrayList<Ticket> getHistory() {
		return history;
	}
}
