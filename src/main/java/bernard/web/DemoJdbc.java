/*
 * Connects through JDBC to the MySQL database "shs" on localhost as root with an empty password
 * and works on the table "personne". main calls only lireEnBase, which prints the "nom" column of
 * every row; sauverEnBase adds a row with the given name.
 */
package bernard.web;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DemoJdbc {

    public static void main(String[] args) {
        lireEnBase();
    }

    public static void sauverEnBase(String personne) {
        String url = "jdbc:mysql://localhost/shs";
        String login = "root";
        String passwd = "";
        Connection cn = null;
        PreparedStatement st = null;
        try { // chargement du driver
            // Loading the driver class by name registers it with DriverManager before the
            // connection is requested; a missing driver jar ends in ClassNotFoundException.
            Class.forName("com.mysql.jdbc.Driver");
            // -- connexion à la base de données
            cn = DriverManager.getConnection(url, login, passwd);
            // -- création d'un statement permettant d'exécuter une requête
            String sql = "INSERT INTO personne (nom) VALUES (?)";
            st = cn.prepareStatement(sql);
            // -- exécution de la requête SQL
            st.setString(1, personne);
            st.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // -- fermeture des divers objets, null quand la connexion a échoué
                if (cn != null) cn.close();
                if (st != null) st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static void lireEnBase() {
        String url = "jdbc:mysql://localhost/shs";
        String login = "root";
        String passwd = "";
        Connection cn = null;
        Statement st = null;
        ResultSet rs = null;
        try { // chargement du driver
            Class.forName("com.mysql.jdbc.Driver");
            // -- connexion à la base de données
            cn = DriverManager.getConnection(url, login, passwd);
            // -- création d'un statement permettant d'exécuter une requête
            st = cn.createStatement();
            // -- exécution de la requête SQL
            String sql = "SELECT * FROM personne";
            // The result set is walked row by row with next(), which returns false after the last
            // row, so an empty table prints nothing.
            rs = st.executeQuery(sql);
            // -- parcours des lignes du résultat de la requête SQL
            while (rs.next()) {
                System.out.println(rs.getString("nom"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // -- fermeture des divers objets, null quand la connexion a échoué
                if (cn != null) cn.close();
                if (st != null) st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
