/*
 * Opens a window whose table takes its content from ModeleStatique, placed in a scroll pane at the
 * frame's centre; main builds the window and shows it.
 */
package org.weldevex.wichtounet.jtable;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

/**
 * Exemple {@code JTable} basique utilisant un modèle de tableau statique.
 */
public class JTableBasiqueAvecModeleStatique extends JFrame {
    /**
     * Constructeur par défaut.
     */
    public JTableBasiqueAvecModeleStatique() {
        super();
        setTitle("JTable avec mod\u00e8le statique");
        // Closing the window exits the program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        // Création du JTable
        JTable tableau = new JTable(new ModeleStatique());

        // Ajout au JFrame via JScrollPane
        getContentPane().add(new JScrollPane(tableau), BorderLayout.CENTER);
        // Sizes the frame to the preferred size of the scroll pane and its table.
        pack();
    }

    /**
     * Test du JTable.
     * 
     * @param args Arguments de ligne de commande
     */
    public static void main(final String[] args) {
        new JTableBasiqueAvecModeleStatique().setVisible(true);
    }
}
