/*
 * OK/Cancel dialog for picking a span of centuries. Two combo boxes, each listing 1 to 21, sit in
 * a 2x2 grid beside century labels, and getFromCentury and getToCentury parse whatever is
 * currently selected.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import seltebex.swing.TinyOKCancelDialog;

@SuppressWarnings("serial")
public class SelectCenturyPeriodDialog extends TinyOKCancelDialog {
	
	private JComboBox cmbFrom;
	private JComboBox cmbTo;
	
	public SelectCenturyPeriodDialog(Frame owner, boolean modal)
			throws HeadlessException {
		super(owner, modal);
	}

	protected void initialize() {
		setSize(100, 130);
	}

	protected Component getCenter() {
		cmbFrom = new JComboBox();
		cmbTo = new JComboBox();
		JPanel mainPanel = new JPanel();
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		GridLayout gLayout = new GridLayout();
		gLayout.setColumns(2);
		gLayout.setRows(2);
		mainPanel.setLayout(gLayout);
		
		// Each combo gets its own model because a Swing combo keeps its selection in its model, so
		// one shared model would force both picks to be equal.
		cmbFrom.setModel(createModel());
		cmbTo.setModel(createModel());
		mainPanel.add(cmbFrom);
		mainPanel.add(new JLabel("世紀"));
		mainPanel.add(cmbTo);
		mainPanel.add(new JLabel("世紀"));
		// The default span is the whole list: from stays on the first item, "1", and to moves to
		// the last item, "21".
		cmbTo.setSelectedIndex(cmbTo.getItemCount() - 1);
		return mainPanel;
	}
	
	private ComboBoxModel createModel() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for(int i=1; i<22; i++)
			model.addElement(String.valueOf(i));
		return model;
	}
	
	/**
	 * Both getters need getCenter to have run first. The two values are not compared with each
	 * other, so from may come back larger than to.
	 */
	public int getFromCentury() {
		return Integer.parseInt((String)cmbFrom.getSelectedItem());
	}
	
	public int getToCentury() {
		return Integer.parseInt((String)cmbTo.getSelectedItem());
	}
}
