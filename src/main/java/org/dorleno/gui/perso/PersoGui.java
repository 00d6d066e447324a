/*
 * Builds one Swing frame per character and implements GUI for the message handlers, which call it
 * from network threads. Text, dialogs, map and spell changes are queued onto the event thread with
 * invokeLater. The three table models are handed out directly, and their callers queue their own
 * changes, as RoleplayContextFrame does. The map panel is painted by a MapDrawer built with the
 * monster and player models, and a click on it asks MoveCharacter to walk to the clicked cell.
 */
package org.dorleno.gui.perso;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.dorleno.gui.GUI;
import org.dorleno.gui.map.MapDrawer;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.gui.model.swing.AbstractModel;
import org.dorleno.gui.model.swing.inventory.InventoryPopupMenu;
import org.dorleno.gui.model.swing.inventory.InventoryTableModel;
import org.dorleno.gui.model.swing.monsters.MonsterPopupMenu;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpCellRenderer;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.logic.common.PlayerManager;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.dorleno.network.messages.game.context.GameMapMovementMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.GameContextActorInformations;

/**
 * The window of one character: its line and status, the map (a click walks there), the monster
 * groups, players and inventory, the spell to cast in fights, and the chat lines. The handlers call
 * it from the network threads, so each change is made on the event thread.
 */
public class PersoGui extends JFrame implements GUI {

	private static final long serialVersionUID = 1L;
	private final Logger logger = Logger.getLogger(getClass());
	private final int persoId;
	private final JLabel infos = new JLabel("Pas de personnage");
	private final JLabel status = new JLabel("Connexion");
	private final JTextArea chat = new JTextArea(6, 60);
	private final MonsterTableModel monsterModel = new MonsterTableModel();
	private final PvpTableModel pvpModel = new PvpTableModel();
	private final InventoryTableModel inventoryModel = new InventoryTableModel();
	/**
	 * Holds the spells offered for fights; its selected item is what getSpellToCast returns.
	 */
	private final JComboBox<SpellWrapper> spells = new JComboBox<SpellWrapper>();
	private final MapDrawer drawer = new MapDrawer(monsterModel, pvpModel);
	private final JComponent mapPanel;
	/**
	 * Last value from setInfos. showInfos reads it, so a levelUp before the first setInfos would
	 * throw NullPointerException at character.name.
	 */
	private CharacterBaseInformations character;
	/**
	 * volatile because setMap writes it on a network thread while the click handler and
	 * getCurrentMap read it on other threads; the drawer gets its own copy separately on the event
	 * thread.
	 */
	private volatile DofusMap currentMap;

	public PersoGui(int persoId) {
		super("Dorleno - personnage " + persoId);
		this.persoId = persoId;
		mapPanel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				drawer.draw(g);
			}
		};
		mapPanel.setPreferredSize(new Dimension(600, 420));
		drawer.setRenderingSurface(mapPanel);
		// The names on the map follow the tables.
		monsterModel.addTableModelListener(e -> mapPanel.repaint());
		pvpModel.addTableModelListener(e -> mapPanel.repaint());
		mapPanel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Clicks before the first setMap are ignored; after that the drawer turns the
				// clicked point into a cell id, which goes to this character's MoveCharacter.
				if (currentMap != null)
					MoveCharacter.getInstance(PersoGui.this.persoId).moveCharacterTo(drawer.getCellId(e.getPoint()));
			}
		});

		final JTable monsters = new JTable(monsterModel);
		monsters.setRowHeight(48);
		monsters.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// rowAtPoint gives -1 below the last row, so a right click on empty table space
				// opens no menu.
				int row = monsters.rowAtPoint(e.getPoint());
				if (SwingUtilities.isRightMouseButton(e) && row != -1)
					new MonsterPopupMenu(PersoGui.this, row).show(monsters, e.getX(), e.getY());
			}
		});
		final JTable players = new JTable(pvpModel);
		players.setDefaultRenderer(Object.class, new PvpCellRenderer("pvp"));
		final JTable inventory = new JTable(inventoryModel);
		inventory.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Unlike the monster table, this menu acts on the selected rows rather than the
				// row under the pointer, and it needs at least one selected row.
				if (SwingUtilities.isRightMouseButton(e) && inventory.getSelectedRowCount() > 0)
					new InventoryPopupMenu(PersoGui.this, inventory.getSelectedRows()).show(inventory, e.getX(), e.getY());
			}
		});
		JPanel tables = new JPanel(new GridLayout(3, 1));
		tables.add(titled("Monstres", new JScrollPane(monsters)));
		tables.add(titled("Joueurs", new JScrollPane(players)));
		tables.add(titled("Inventaire", new JScrollPane(inventory)));
		tables.setPreferredSize(new Dimension(420, 420));

		spells.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
				SpellWrapper spell = (SpellWrapper) value;
				// The combo box renders null as its shown value when it holds no spell, for
				// example after setSpells with an empty list, hence the placeholder text.
				String text = spell == null ? "Aucun sort" : spell.getSpell().getName() + " (niveau " + spell.spellLevel + ")";
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		JPanel north = new JPanel(new GridLayout(2, 1));
		north.add(infos);
		north.add(status);
		JPanel south = new JPanel(new BorderLayout());
		JPanel spellLine = new JPanel(new BorderLayout());
		spellLine.add(new JLabel("Sort à lancer : "), BorderLayout.WEST);
		spellLine.add(spells, BorderLayout.CENTER);
		south.add(spellLine, BorderLayout.NORTH);
		chat.setEditable(false);
		south.add(new JScrollPane(chat), BorderLayout.CENTER);

		getContentPane().add(north, BorderLayout.NORTH);
		getContentPane().add(mapPanel, BorderLayout.CENTER);
		getContentPane().add(tables, BorderLayout.EAST);
		getContentPane().add(south, BorderLayout.SOUTH);
		// Closing this frame exits the whole JVM, which also closes every other character's
		// window.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setVisible(true);
	}

	private static JComponent titled(String title, JComponent component) {
		component.setBorder(BorderFactory.createTitledBorder(title));
		return component;
	}

	public int getPersoId() {
		return persoId;
	}

	private void addChatLine(final String line) {
		SwingUtilities.invokeLater(() -> chat.append(line + "\n"));
	}

	@Override
	public void statusChanged(final String text) {
		SwingUtilities.invokeLater(() -> status.setText(text));
	}

	@Override
	public void setInfos(CharacterBaseInformations infos) {
		character = infos;
		showInfos();
	}

	private void showInfos() {
		// The text is built on the calling thread, and only setText is handed to the event thread.
		// With no server chosen the suffix is empty, so level 12 shows "<name> (niveau 12)".
		final String server = PlayerManager.getInstance().getServer() == null ? "" : " sur " + PlayerManager.getInstance().getServer().getName();
		final String line = character.name + " (niveau " + character.level + ")" + server;
		SwingUtilities.invokeLater(() -> infos.setText(line));
	}

	@Override
	public void levelUp(int newLevel, int spellPointEarned, int caracPointEarned, int healPointEarned, SpellWrapper spell,
			boolean spellObtained, Integer levelSpellObtention) {
		showInfos();
		addChatLine("Niveau " + newLevel + " : +" + spellPointEarned + " points de sort, +" + caracPointEarned
				+ " points de caractéristique, +" + healPointEarned + " points de vie");
		// No spell line is added when spell is null; otherwise spellObtained chooses between a
		// learned spell and the next one with its level.
		if (spell != null)
			addChatLine(spellObtained ? "Nouveau sort : " + spell.getSpell().getName()
					: "Prochain sort : " + spell.getSpell().getName() + " au niveau " + levelSpellObtention);
	}

	@Override
	public void characterBoost(int nbCharacBoost) {
		addChatLine("Caractéristique augmentée de " + nbCharacBoost);
	}

	@Override
	public void chatMessageReceived(ChatServerMessage msg) {
		addChatLine(msg.content);
	}

	@Override
	public void error(final String text) {
		logger.error(text);
		// The message is logged at once on the calling thread, while the modal dialog is queued to
		// the event thread, where it waits for the user.
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, text, "Erreur", JOptionPane.ERROR_MESSAGE));
	}

	@Override
	public void warning(final String text) {
		logger.warn(text);
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, text, "Attention", JOptionPane.WARNING_MESSAGE));
	}

	@Override
	public DofusMap getCurrentMap() {
		return currentMap;
	}

	@Override
	public void setMap(final DofusMap map) {
		// Stored at once, so getCurrentMap and map clicks see the new map even before the drawer,
		// which is updated later on the event thread, repaints.
		currentMap = map;
		SwingUtilities.invokeLater(() -> {
			drawer.setMap(map);
			mapPanel.repaint();
		});
	}

	/**
	 * The actor that walked now stands at the end of its path.
	 */
	@Override
	public void moveOccured(final GameMapMovementMessage msg) {
		// The end cell is computed on the calling thread from the movement keys; only the table
		// update is queued.
		final int cellId = MoveCharacter.getClientMovement(msg.keyMovements).getEnd().getCellId();
		SwingUtilities.invokeLater(() -> {
			// The id is looked for in both tables, since the mover may be a player or a monster
			// group.
			moveActor(pvpModel, msg.actorId, cellId);
			moveActor(monsterModel, msg.actorId, cellId);
		});
	}

	/**
	 * Changes the actor's cell in place and fires a full data change for each match; when no row
	 * matches, the model is left untouched and fires nothing.
	 */
	private static <T extends GameContextActorInformations> void moveActor(AbstractModel<T> model, int actorId, int cellId) {
		for (T actor : model.getAll()) {
			if (actor.contextualId == actorId) {
				actor.disposition.cellId = cellId;
				model.fireTableDataChanged();
			}
		}
	}

	@Override
	public PvpTableModel getPvpModel() {
		return pvpModel;
	}

	@Override
	public MonsterTableModel getMonsterModel() {
		return monsterModel;
	}

	@Override
	public InventoryTableModel getInventoryModel() {
		return inventoryModel;
	}

	@Override
	public void setSpells(final List<SpellWrapper> list) {
		SwingUtilities.invokeLater(() -> {
			// Clears before adding, so the list ends up equal to the argument; an empty list
			// leaves no selection, and getSpellToCast then returns null.
			spells.removeAllItems();
			for (SpellWrapper spell : list)
				spells.addItem(spell);
		});
	}

	@Override
	public SpellWrapper getSpellToCast() {
		return (SpellWrapper) spells.getSelectedItem();
	}
}
