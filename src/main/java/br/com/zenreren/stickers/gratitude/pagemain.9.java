package br.com.zenreren.stickers.gratitude;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	public b4xdrawer drawer = null;
	public customlistview _clvsticker = null;
	public PanelWrapper _pnlab = null;
	public clsactionbar actionBar = null;
	public PanelWrapper _pbanner = null;
	public starter._adsize adSize = null;
	public String imagePath = "";
	public ImageViewWrapper _ivfigdia = null;
	public LabelWrapper _lbtexto = null;
	public PanelWrapper _pclv = null;
	public b4xdialog dialog = null;
	public b4ximageview _bivfigdia = null;
	public starter starterModule = null;
	public funcoes funcoesModule = null;
	public b4xpages pages = null;

	/**
	 * Resumable state machine for StartMainScreen. Each Wait For stores the next state and
	 * returns, and resume runs again with the event result in result[0]. State -1 ends the sub,
	 * and unknown states just loop.
	 */
	public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
		int _iheight = 0;
		int _r = 0;
		Object _res26 = null;
		Object _res24 = null;
		Object _res25 = null;
		Object _res23 = null;
		Object _res21 = null;
		Object _res22 = null;
		Object _res1 = null;
		Object _res19 = null;
		Object _res18 = null;
		Object _res17 = null;
		Object _res16 = null;
		Object _res14 = null;
		Object _res15 = null;
		Object _res11 = null;
		Object _res12 = null;
		Object _res9 = null;
		Object _res7 = null;
		Object _res20 = null;
		Object _res6 = null;
		boolean _avisorank = false;
		pagemain parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						Common.LogImpl("42097153", "(DEV) StartMainScreen", 0);
						continue;
					case 6:
						state = 7;
						// The "main" layout must load first, because the dialog, drawer and action
						// bar below read its views. _pnlab's height is only valid after the load.
						parent.root.LoadLayout("main", ba);
						parent.dialog._initialize(ba, parent.root);
						parent.drawer._initialize(ba, parent, "Drawer", parent.root, Common.PerXToCurrent(100.0F, ba));
						// The left panel layout has to exist before _criar_menu fills the menu.
						parent.drawer._getleftpanel().LoadLayout("leftmenu", ba);
						parent._criar_menu();
						parent.actionBar._initialize(ba, parent._pnlab, true, true, parent._pnlab.getHeight(), false, parent);
						parent._create_actionbar();
						// Space kept for the ad banner, used for the _pclv height in state 18.
						_iheight = 0;
						_iheight = parent.adSize.Height;
						continue;
					case 7:
						state = 12;
						// When starter._fl_v is set, no banner space is reserved for _pclv.
						if (starter._fl_v) {
							state = 9;
						}
						continue;
					case 9:
						state = 12;
						_iheight = 0;
						continue;
					case 12:
						state = 13;
						continue;
					case 13:
						state = 18;
						// Without the purchase the banner is shown below the list
						if (funcoes._check_purchase(ba, starter._purchase_id) == false) {
							state = 15;
						} else {
							state = 17;
						}
						continue;
					case 15:
						state = 18;
						parent._pbanner.setHeight(parent.adSize.Height + Common.DipToCurrent(3));
						// The list fills the screen minus the action bar, the banner and a 3dip
						// gap. With a screen of 800, an action bar of 56, an ad of 50 and 3dip =
						// 3, the banner is 53, the list is 800 - (56 + 53 + 3) = 688, and the
						// banner top is 800 - 53 = 747.
						parent._clvsticker._asview().setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + parent._pbanner.getHeight() + Common.DipToCurrent(3)));
						parent._pbanner.setTop(Common.PerYToCurrent(100.0F, ba) - parent._pbanner.getHeight());
						parent._pbanner.setVisible(true);
						continue;
					case 17:
						state = 18;
						parent._pbanner.setVisible(false);
						// With no banner, the list base and its scroll view are both sized to the
						// space below the action bar. Setting only one would leave the other at
						// the layout height.
						parent._clvsticker._getbase().setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + Common.DipToCurrent(3)));
						parent._clvsticker._sv.setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + Common.DipToCurrent(3)));
						continue;
					case 18:
						state = 19;
						// This uses _iheight whichever branch was taken above. _iheight is the ad
						// height unless starter._fl_v cleared it to 0, so a purchase alone does
						// not clear it.
						parent._pclv.setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + _iheight));
						// Runs before the "lastrank" checks below, which read that key.
						parent.initLastRank();
						continue;
					case 19:
						state = 22;
						// Diagnostics are logged only on developer devices.
						if (funcoes._check_device_developer(ba)) {
							state = 21;
						}
						continue;
					case 21:
						state = 22;
						Common.LogImpl("42097191", "lastrank: " + BA.ObjectToString(b4xpages._mainpage(ba)._kvs._get("lastrank")), Colors.Yellow);
						Common.LogImpl("42097192", BA.ObjectToString(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), Colors.Yellow);
						Common.LogImpl("42097193", BA.NumberToString(DateTime.getNow()), 0);
						Common.LogImpl("42097194", BA.NumberToString(funcoes.daysBetween(ba, BA.ObjectToLongNumber(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), DateTime.getNow())), 0);
						Common.LogImpl("42097195", "avisorank: " + BA.ObjectToString(b4xpages._mainpage(ba)._kvs._get("avisorank")), 0);
						continue;
					case 22:
						state = 25;
						// If "lastrank" is missing it defaults to now, so daysBetween gives 0 and
						// the dialog stays hidden. It opens only when more than one day has passed
						// and "avisorank" is absent or true.
						if (funcoes.daysBetween(ba, BA.ObjectToLongNumber(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), DateTime.getNow()) > 1
								&& b4xpages._mainpage(ba)._kvs._getdefault("avisorank", true).equals(true)) {
							state = 24;
						}
						continue;
					case 24:
						state = 25;
						parent.showRankDialog();
						continue;
					case 25:
						state = 26;
						// The first list item comes before any pack block.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createBlock(parent._clvsticker._asview().getWidth(), "bloco1", Common.PerYToCurrent(1.0F, ba)).getObject()), -1);
						parent._lbtexto.setText(BA.ObjectToCharSequence(parent.getRandomQuote()));
						funcoes.setShadowLayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lbtexto.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
						parent.imagePath = funcoes.getRandomStickerPath(ba);
						// Decodes the asset scaled to the ImageView size instead of at full size.
						parent._ivfigdia.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), parent.imagePath, parent._ivfigdia.getWidth(), parent._ivfigdia.getHeight()).getObject());
						// Rnd excludes its upper bound, so this picks image_dia1.jpg to
						// image_dia3.jpg.
						_r = Common.Rnd(1, 4);
						parent._bivfigdia._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "image_dia" + BA.NumberToString(_r) + ".jpg"));
						// Blocks are awaited one at a time so they join the list in this order.
						// The value given to _add is the pack number, which is the _packnames
						// index plus one, and -1 marks a block that is not a pack. _packnames
						// needs at least 26 entries, because index 25 is read here.
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(25)), 26, " NOVO "));
						// States 30 to 48 each set 26 and then overwrite it before returning. Only
						// state 48 actually continues to 26.
						state = 30;
						return;
					case 30:
						state = 26;
						_res26 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res26), 26);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(23)), 24, " NOVO "));
						state = 31;
						return;
					case 31:
						state = 26;
						_res24 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res24), 24);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(24)), 25, " NOVO "));
						state = 32;
						return;
					case 32:
						state = 26;
						_res25 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res25), 25);
						// Spacer blocks separate the pack groups. The group sizes vary, so keep
						// the spacers where they are when reordering packs.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(22)), 23, " NOVO "));
						state = 33;
						return;
					case 33:
						state = 26;
						_res23 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res23), 23);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(20)), 21, ""));
						state = 34;
						return;
					case 34:
						state = 26;
						_res21 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res21), 21);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(21)), 22, ""));
						state = 35;
						return;
					case 35:
						state = 26;
						_res22 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res22), 22);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(0)), 1, " ATUALIZADO "));
						state = 36;
						return;
					case 36:
						state = 26;
						_res1 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res1), 1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(18)), 19, ""));
						state = 37;
						return;
					case 37:
						state = 26;
						_res19 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res19), 19);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(17)), 18, ""));
						state = 38;
						return;
					case 38:
						state = 26;
						_res18 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res18), 18);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(16)), 17, ""));
						state = 39;
						return;
					case 39:
						state = 26;
						_res17 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res17), 17);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(15)), 16, ""));
						state = 40;
						return;
					case 40:
						state = 26;
						_res16 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res16), 16);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(13)), 14, ""));
						state = 41;
						return;
					case 41:
						state = 26;
						_res14 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res14), 14);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(14)), 15, ""));
						state = 42;
						return;
					case 42:
						state = 26;
						_res15 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res15), 15);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(10)), 11, ""));
						state = 43;
						return;
					case 43:
						state = 26;
						_res11 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res11), 11);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(11)), 12, ""));
						state = 44;
						return;
					case 44:
						state = 26;
						_res12 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res12), 12);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(8)), 9, ""));
						state = 45;
						return;
					case 45:
						state = 26;
						_res9 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res9), 9);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(6)), 7, ""));
						state = 46;
						return;
					case 46:
						state = 26;
						_res7 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res7), 7);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSpacerBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(19)), 20, ""));
						state = 47;
						return;
					case 47:
						state = 26;
						_res20 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res20), 20);
						Common.WaitFor("complete", ba, this, parent.getStickerBlock(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._packnames.Get(5)), 6, ""));
						state = 48;
						return;
					case 48:
						state = 26;
						_res6 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res6), 6);
						// The "blocoApps" block closes the pack list. It has no pack number.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createBlock(parent._clvsticker._asview().getWidth(), "blocoApps", Common.PerYToCurrent(1.0F, ba)).getObject()), -1);
						_avisorank = false;
						// Read after every pack is added. A missing key counts as true, matching
						// the check in state 22.
						_avisorank = BA.ObjectToBoolean(b4xpages._mainpage(ba)._kvs._getdefault("avisorank", true));
						continue;
					case 26:
						state = 29;
						if (_avisorank) {
							state = 28;
						}
						continue;

					case 28:
						state = 29;
						// The rank notice goes last, followed by an empty text item as trailing
						// space.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createRankNoticeBlock(parent._clvsticker._asview().getWidth()).getObject()), -1);
						parent._clvsticker._addtextitem("", -1);
						continue;

					case 29:
						state = -1;
						// Banners load only after every block is in the list, whether or not the
						// rank notice was added.
						parent.loadStickerBanners();
						continue;

					default:
						continue;
				}
			}
		}
	}
}
