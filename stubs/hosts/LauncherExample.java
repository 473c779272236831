/** Stand-in for a launcher that hosts the model: a plain example that shows the model's pane in its own frame. */
package hosts;

import javax.swing.JFrame;

import users.br.ahmed.transformer_pkg.transformer;

public class LauncherExample {
	public static void main(String[] args) {
		JFrame frame = new JFrame("launcher");
		frame.setContentPane(transformer.getModelPane(args, frame));
		frame.setSize(800, 520);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
