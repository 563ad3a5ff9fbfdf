/*
 * Creates a new web application from a generic model, all inside the constructor. It first reads
 * MakeNewAppli.ini for the server document root and a MySQL connection line. It then asks the user
 * for the application name, database, identifier, password, directory and mail, and parses the
 * dialog text label by label. It checks that the name is not yet in the ini file, that the
 * directory is absent under the root and that the database does not exist. If so, it copies the
 * model, fills connexion.php, initialises SQL, creates the database and tables, and records the
 * application in the ini file.
 */
package bernard.web;

import java.awt.FlowLayout;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JFrame;

/** Création d'une application basée sur un modèle générique
 * Les fichiers du modèle sont copiés dans le répertoire de l'application.
 */
public class CreerAppliDepuisGenerique {

    public CreerAppliDepuisGenerique() {
        // Declared outside the try blocks so the close step after each block can reach it; the
        // same reader variable is reused for all three scans of the ini file.
        BufferedReader bis = null; // doit être initialisée obligatoirement

        //******On recherche d'abord le root et la chaine de connexion mysql
        String DocumentRoot = "";
        String mail = "";

        boolean trouve1 = false;
        boolean trouve2 = false;
        boolean trouve = false;
        String ligne;
        try {
            bis = new BufferedReader(new InputStreamReader(
                    new FileInputStream("MakeNewAppli.ini")));
            // The loop stops once both markers have been seen, and trouve becomes true only when
            // both flags are set, so a file holding just one of the two markers makes the
            // constructor do nothing more.
            while (((ligne = bis.readLine()) != null) && (trouve == false)) {
                if (ligne.indexOf("<DocumentRoot ") >= 0) {
                    // 14 is the length of "<DocumentRoot ", and the end stops one character before
                    // "/>", so a line "<DocumentRoot X />" gives "X".
                    DocumentRoot = ligne.substring(ligne
                            .indexOf("<DocumentRoot ") + 14, ligne
                            .indexOf("/>") - 1);
                    trouve1 = true;
                }
                // Only the presence of this marker counts at this point; the connection values
                // themselves are parsed in the third scan further down.
                if (ligne.indexOf("<MySQL mysql_connect : ") >= 0) {
                    ligne.substring(ligne.indexOf("'"), ligne.indexOf("/>") - 1);

                    trouve2 = true;
                }
                if (trouve1 == true && trouve2 == true) {
                    trouve = true;
                }
            }
        } catch (FileNotFoundException e) {
            new Message("Il n'existe pas de fichier MakeNewAppli.ini !!!");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (bis != null) {
                bis.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (trouve == true) { //Si on a trouvé le root et la chaine de connexion mysql

            ZDialogCreerAppliDepuisGenerique zd1 = new ZDialogCreerAppliDepuisGenerique(null, "Création d'une application depuis générique", true);
            zd1.setVisible(false);
            ZDialogInfoCreerAppliDepuisGenerique zInfo1 = zd1
                    .showZDialog1();

            String texte = "";
            // A null result from the dialog gives an empty text, which is handled as an abandoned
            // operation.
            try {texte = zInfo1.toString();}catch(java.lang.NullPointerException npe){texte="";}
            if (texte == "") {
                Message mes = new Message("Opération abandonnée");
            } else {
                // This window stays open through the whole creation and receives one progress line
                // per completed step.
                JFrame w = new JFrame("Exemple de fenetre avec textArea");
                w.setSize(500, 500); // On dimensionne la fenêtre
                w.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                w.setLocationRelativeTo(null);
                w.setLayout(new FlowLayout());

                TextArea t = new TextArea("", 20, 70);

                w.add(t);

                w.show();

                System.out.println(texte);
                t.appendText(texte); // on ajoute du texte à la suite

                // The text is first cut to start at "Nom appli :", and each value runs from just
                // after its label to the next newline; 12 is the length of "Nom appli : ", so "Nom
                // appli : blog\n" gives "blog".
                texte=texte.substring(texte.indexOf("Nom appli :"),texte.length());
                String nomappli = texte.substring(texte.indexOf("Nom appli : ") + 12, texte.indexOf("\n"));
                // Each step keeps the text from one character past the next label, so the
                // following indexOf of the full label returns -1, and -1 + 10 equals 9, the length
                // of "om bdd : ", which points just after the label; Ident, Password, Rep and Mail
                // work the same way with 8, 11, 6 and 7.
                texte=texte.substring(texte.indexOf("Nom bdd : ") + 1,texte.length());
                String nombdd = texte.substring(texte.indexOf("Nom bdd : ") + 10, texte.indexOf("\n"));
                texte=texte.substring(texte.indexOf("Ident : ") + 1,texte.length());
                String ident = texte.substring(texte.indexOf("Ident : ") + 8, texte.indexOf("\n"));
                texte=texte.substring(texte.indexOf("Password : ") + 1,texte.length());
                String password = texte.substring(texte.indexOf("Password : ") + 11, texte.indexOf("\n"));
                texte=texte.substring(texte.indexOf("Rep : ") + 1,texte.length());
                String rep = texte.substring(texte.indexOf("Rep : ") + 6, texte.indexOf("\n"));
                texte=texte.substring(texte.indexOf("Mail : ") +1,texte.length());
                mail = texte.substring(texte.indexOf("Mail : ") + 7, texte.indexOf("\n"));

                // Only the database name is trimmed; the other values keep any spaces typed around
                // them.
                nombdd=Outils.Trim(nombdd);

                System.out.println("nomappli ="+nomappli+" nombdd ="+nombdd+" ident ="+ident+" password ="+password+" rep ="+rep);


                //******On teste si le nom de la nouvelle appli a été saisi
                if (nomappli.length() < 1) {
                    // An empty application name stops here, before any file or database is
                    // touched.
                    Message mes = new Message("Veuillez saisir un nom d'application");
                } else {
                    //******On teste si le nom de l'appli existe dans le fichier ini

                    trouve1 = false;
                    trouve2 = false;

                    String localhost1 = "";
                    String password1 = "";
                    String root1 = "";
                    try {
                        bis = new BufferedReader(new InputStreamReader(
                                new FileInputStream("MakeNewAppli.ini")));
                        while (((ligne = bis.readLine()) != null) && (trouve1 == false)) {
                            // The match takes the comma that ends the name in the ini line, so an
                            // existing entry such as "blogue" does not count for "blog".
                            String chaineatrouver = "<Appli nom : " + nomappli + ",";
                            if (ligne.indexOf(chaineatrouver) >= 0) {
                                trouve1 = true;
                            }
                        }

                    } catch (FileNotFoundException e) {} catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        bis.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    if (trouve1 == true) { //Si on a trouvé le nom de l'appli dans le fichier ini alors message d'alerte
                        Message mes = new Message(
                                "Le nom de l'appli existe déjà. Veuillez recommencer");
                    } else {//******On teste si le répertoire d'application existe
                        // The directory check uses the root returned by Outils.ChercheRoot rather
                        // than the DocumentRoot read above; when that call returns null, nothing
                        // more happens.
                        String root = Outils.ChercheRoot();
                        if (root != null) {
                            boolean repexiste = Outils.ChercheRep(root, rep);
                            if (repexiste == true) {//Si le répertoire d'application existe déjà
                                Message mes = new Message(
                                        "Le nom du répertoire existe déjà");
                            } else {//Si le répertoire d'application n'existe pas, on vérifie si la base de données existe
                                try {
                                    trouve2 = false;
                                    bis = new BufferedReader(
                                            new InputStreamReader(
                                                    new FileInputStream(
                                                    "MakeNewAppli.ini")));
                                    // This third scan stops at the first MySQL connection line and
                                    // takes the host, user and password from its quoted list.
                                    while (((ligne = bis.readLine()) != null)
                                            && (trouve2 == false)) {
                                        String chaineatrouver = "<MySQL mysql_connect";
                                        if (ligne.indexOf(chaineatrouver) >= 0) {
                                            trouve2 = true;

                                            // The cut starts 21 characters after the marker, one
                                            // past its 20-character length, and ends before "/>";
                                            // on "<MySQL mysql_connect : 'localhost','root','abc'
                                            // />" the text after the first quote is
                                            // "localhost','root','abc' ", which gives "localhost",
                                            // then "root" after skipping "','", then "abc' " for
                                            // the password.
                                            texte = ligne.substring(ligne
                                                    .indexOf(chaineatrouver)
                                                    + 21, ligne.indexOf("/>"));
                                            System.out.println("str1=" + texte);

                                            texte = texte.substring(texte
                                                    .indexOf("'") + 1, texte
                                                    .length());
                                            System.out.println("str1=" + texte);

                                            localhost1 = texte.substring(0, texte
                                                    .indexOf("'"));
                                            texte = texte.substring(texte
                                                    .indexOf("','") + 3, texte
                                                    .length());
                                            System.out.println("str1= " + texte);

                                            root1 = texte.substring(0, texte
                                                    .indexOf("'"));
                                            texte = texte.substring(texte
                                                    .indexOf("','") + 3, texte
                                                    .length());
                                            System.out.println("str1=>" + texte);

                                            // A remainder of two characters or fewer, such as "' "
                                            // when the password is empty, is taken as no password.
                                            if (texte.length() > 2) {
                                                password1 = texte.substring(0, texte
                                                        .indexOf("'"));
                                            } else {
                                                password1 = "";
                                            }

                                            System.out.println("localhost1="
                                                    + localhost1 + " root1="
                                                    + root1 + " password1="
                                                    + password1);
                                        }
                                    }
                                } catch (FileNotFoundException e) {} catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    bis.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }

                                System.out.println("localhost1=" + localhost1
                                        + " root1=" + root1 + " password1" + password1);

                                // The existence test uses the credentials parsed from the ini
                                // file, not the identifier and password typed in the dialog.
                                if (Outils.TesteSiBaseExiste(nombdd,
                                        localhost1, root1, password1) == true) {
                                    Message mes = new Message(
                                            "La base de données existe déjà");
                                } else {

                                    //******On peut copier
                                    boolean reussi = false;
                                    try {
                                        // The model directory AppliGenerique is copied into rep
                                        // under the document root; an IOException leaves reussi
                                        // false, which leads to the directory failure message.
                                        reussi = Copier.CopierGenerique1("AppliGenerique", rep, DocumentRoot);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (reussi == true) { //copie effectuée

//										******On renseigne le répertoire inclus et la base de données dans connexion.php
                                        if (Outils.InitialiserConnexionPhp(DocumentRoot, rep, nombdd, localhost1, root1, password1) == true) { //On a corrigé la base de données et le répertoire inclusion
                                            t.appendText("connexion.php initialisé\n"); // on ajoute du texte à la suite
                                        } else { //On n'a pas corrigé la base de données et le répertoire inclusion
                                            // This failure only shows a message; the port, SQL,
                                            // database and table steps below still run.
                                            Message mes = new Message("connexion.php non initialisé");
                                        }

//                                      ******Détermination du port
                                        String port = Outils.CherchePort1();
                                        // The port is printed between "=" and "--" so that any
                                        // surrounding spaces show in the console.
                                        System.out.println("Port =" + port + "--");
                                        if (port != "") {
//                                          ******Initialisation du SQL avec l'administrateur
                                            String[] aaa = Outils.RechercherAdmin();
                                            // The fourth and fifth entries of the array from
                                            // RechercherAdmin are passed on as the administrator's
                                            // last and first name.
                                            String nom = aaa[3];
                                            String prenom = aaa[4];
                                            // SQL initialisation uses the identifier and password
                                            // typed in the dialog plus the mail, while the
                                            // database steps use the ini credentials.
                                            if (Outils.InitialiserSql(DocumentRoot,
                                                    rep, port, ident, password, nom, prenom, mail) == true) {
                                                t.appendText("SQL initialisé\n");
                                            }
                                        }
                                        // The database, the tables and the ini entry are created
                                        // in that order, each one only after the previous one
                                        // succeeded, so an application appears in the ini file
                                        // only once its tables exist.
                                        if (Outils.CreerBase(nombdd, localhost1, root1, password1) == true) { //La base de données a été créée
                                            if (Outils.CreerTables(nombdd, localhost1, root1, password1, DocumentRoot, rep) == true) {
                                                t.appendText("Les tables ont été créés avec succès\n");
                                                if (Outils.CreerAppliIni(nomappli, DocumentRoot, rep, port) == true) { //L'application a été créée dans le fichier ini
                                                    // The progress window is closed only on full
                                                    // success; after any failure it stays open with the
                                                    // lines appended so far.
                                                    w.dispose();
                                                    Message mes = new Message("Application " + nomappli + " créée avec succès");
                                                    Outils.CreerInstanceApplication(nomappli);
                                                }
                                            } else {
                                                Message mes = new Message("Echec en création de tables");
                                            }
                                        } else { //Echec dans la création de la base de données
                                            Message mes = new Message("Echec dans la création dela base de données");
                                        }
                                    } else { //Echec à la création du répertoire
                                        Message mes = new Message(
                                                "Echec à la création du répertoire");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
