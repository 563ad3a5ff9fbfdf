/*
 * Two static MySQL helpers. One builds a JDBC URL from host, port and database and opens a
 * connection, returning null on failure. The other reads host, user and password from a MySQL
 * connect line in MakeNewAppli.ini; its three strings stay empty if the file or the line is
 * absent.
 */
package bernard.sql;

import bernard.web.Outils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class OuvrirConnexionSql {

	public static Connection OuvrirConnexionSql1(String hote, String port, String ident, String password, String database) throws ClassNotFoundException
	// Renvoie la connexion SQL connectée ou null si échec de connexion

	{
		String url = "jdbc:mysql://" + hote;
		Connection cn = null;
		// port 3306 par défaut
		if (Outils.Trim(port).equals(""))
			url = url + ":3306";
		else
			url = url + ":" + port;

		if (database.equals("") == false)
			url += "/" + database;

		try {
			// If the driver class is missing, ClassNotFoundException propagates to the caller,
			// while SQL and null-pointer errors return null.
			Class.forName("com.mysql.jdbc.Driver");
			cn = DriverManager.getConnection(url, ident, password);
		}

		catch (SQLException | NullPointerException e1) {
			System.out.println("Echec de la connexion");
			return null;
		}

		return cn;
	}
	
	public static String[] RechercheBaseDonnees(){
		// Donner les infos sur la base de données si elles sont disponibles
		boolean trouve = false;
		String str2 = "";
		String str1 = "";
		BufferedReader bis = null;
		String localhost1 = "";
		String root1 = "";
		String password1 = "";
		
		try {
			bis = new BufferedReader(new InputStreamReader(new FileInputStream(
					"MakeNewAppli.ini")));
			// Reading stops after the first line that contains the marker.
			while (((str2 = bis.readLine()) != null) && (trouve == false)) {
				String chaineatrouver = "<MySQL mysql_connect";

				if ((str2.indexOf(chaineatrouver) >= 0))
				// chaineatrouver doit être présent dans le fichier MakeNewAppli.ini
				{
					trouve = true;
					// Starts 21 characters past the marker (its 20 characters plus one) and ends
					// before "/>". The host is then the first quoted value, and each step past ','
					// yields the user and then the password.
					str1 = str2.substring(str2.indexOf(chaineatrouver) + 21,
							str2.indexOf("/>"));

					str1 = str1.substring(str1.indexOf("'") + 1, str1.length());
					localhost1 = str1.substring(0, str1.indexOf("'"));

					str1 = str1.substring(str1.indexOf("','") + 3, str1.length());
					root1 = str1.substring(0, str1.indexOf("'"));

					str1 = str1.substring(str1.indexOf("','") + 3, str1.length());
					// A remainder of two characters or fewer is treated as an empty password.
					if (str1.length() > 2) 
					{
						password1 = str1.substring(0, str1.indexOf("'"));
					}
					else
					{
						password1 = "";
					}
				}
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			if (bis != null) {
				bis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] resultat = { localhost1, root1, password1};
		
		return resultat;
	}
}
