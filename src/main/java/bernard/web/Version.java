/*
 * Supplies fixed version and author strings through two static getters that take no input and
 * always return the same literal.
 */
package bernard.web;

public class Version {
    
    // ce programme contient des informations de version
    // p.ex. le numero de version et le nom de l'auteur
    
    
    public static String getVersion() {
        
        return("1.0.1");
    }
    
    public static String getAuteur() {
        
        return("Paul Martin");
    }
}
