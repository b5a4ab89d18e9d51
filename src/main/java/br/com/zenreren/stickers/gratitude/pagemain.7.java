package br.com.zenreren.stickers.gratitude;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.android.billingclient.api.ProductDetails;

/**
 * Page that builds sticker-pack cells, shows a review dialog and queries a price. The view fields
 * are filled by LoadLayout, so they always refer to the views of the layout loaded most recently.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public PanelWrapper _pstickers = null;
	public ImageViewWrapper _ivlogo = null;
	public LabelWrapper _lbtipo = null;
	public ImageViewWrapper _ivstick1 = null;
	public ImageViewWrapper _ivstick2 = null;
	public ImageViewWrapper _ivstick3 = null;
	public ButtonWrapper _btnstickers1 = null;
	public int _id_pacote = 0;
	public LabelWrapper _lbpacote = null;
	public LabelWrapper _lbnovo = null;
	public PanelWrapper _pstickersback = null;
	public b4xdialog _dialog = null;
	public B4XViewWrapper _dialogpanel = null;
	public asratingbar _asratingbar1 = null;
	public ButtonWrapper _btnavaliar = null;
	public LabelWrapper _lbfeedback = null;
	public LabelWrapper _lbgostando1 = null;
	public starter _starter = null;

	//Sub CreateItem (Width As Int, Title As String, Id As Int, Novo As String) As ResumableSub
	public static class ResumableSub_CreateItem extends BA.ResumableSub {
		/**
		 * Runs as a state machine: each case sets the next state before doing its work, and resume
		 * loops until a case returns. The finished cell panel is handed back in state 8.
		 */
		public ResumableSub_CreateItem(pagemain parent, int width, String title, int id, String novo) {
			this.parent = parent;
			this._width = width;
			this._title = title;
			this._id = id;
			this._novo = novo;
		}
		pagemain parent;
		int _width;
		String _title;
		int _id;
		String _novo;
		B4XViewWrapper _p1 = null;
		PanelWrapper _p2 = null;
		int _altura = 0;
		B4XViewWrapper _p = null;
		CSBuilder _cs = null;
		CanvasWrapper _cnv = null;
		ColorDrawable _cd = null;
		int _col = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						{
							parent.__c.ReturnFromResumableSub(this, null);
							return;
						}
					case 0:
						{
							state = 1;
							// measure the height of the cell layout with a full-screen panel first
							_p1 = new B4XViewWrapper();
							_p1 = parent._xui.CreatePanel(ba, "");
							_p1.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (100), ba), parent.__c.PerYToCurrent((float) (100), ba));
							_p1.LoadLayout("cell4", ba);
							_p2 = new PanelWrapper();
							_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView((int) (0)).getObject()));
							// Height of the layout's first view, read while the panel fills the
							// screen. The throwaway panel is emptied right after.
							_altura = _p2.getHeight();
							_p1.RemoveAllViews();
							_p = new B4XViewWrapper();
							_p = parent._xui.CreatePanel(ba, "");
							// The real cell starts 2 dip from the top and uses the caller's width
							// and the measured height.
							_p.SetLayoutAnimated((int) (0), (int) (0), parent.__c.DipToCurrent((int) (2)), _width, _altura);
							_p.LoadLayout("cell4", ba);
							// Final height replaces the measured one: the back panel's height plus
							// 1.5% of the screen height.
							_p.setHeight((int) (parent._pstickersback.getHeight() + parent.__c.PerYToCurrent((float) (1.5), ba)));
							// These fields now point at the views inside _p because it was loaded
							// last, so they must be set only after LoadLayout on _p.
							parent._lbtipo.setText(BA.ObjectToCharSequence(_title));
							// Asset paths come from the id. For id 7 this reads "7/tray_7.png" and
							// "7/7-1.webp" through "7/7-3.webp". Each image is resized to its view
							// and keeps its aspect ratio.
							parent._ivlogo.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/tray_" + BA.NumberToString(_id) + ".png", parent._ivlogo.getWidth(), parent._ivlogo.getHeight(), parent.__c.True)).getObject());
							parent._ivstick1.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-1.webp", parent._ivstick1.getWidth(), parent._ivstick1.getHeight(), parent.__c.True)).getObject());
							parent._ivstick2.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-2.webp", parent._ivstick2.getWidth(), parent._ivstick2.getHeight(), parent.__c.True)).getObject());
							parent._ivstick3.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-3.webp", parent._ivstick3.getWidth(), parent._ivstick3.getHeight(), parent.__c.True)).getObject());
							_cs = new CSBuilder();
							// Button text is a green "+" at size 32, then a line break, then "ver"
							// in the default style.
							_cs.Initialize().Color(parent.__c.Colors.RGB((int) (0), (int) (128), (int) (0))).Size((int) (32)).Append(BA.ObjectToCharSequence("+")).Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("ver")).PopAll();
							parent._btnstickers1.setText(BA.ObjectToCharSequence(_cs.getObject()));
							// Hidden by default, so an empty Novo leaves it hidden.
							parent._lbnovo.setVisible(parent.__c.False);
							break;
						}
					case 1:
						{
							state = 4;
							if (_novo.length() > 0) {
								state = 3;
							}
							break;
						}
					case 3:
						{
							state = 4;
							parent._lbnovo.setVisible(parent.__c.True);
							parent._lbnovo.setText(BA.ObjectToCharSequence(_novo));
							_cnv = new CanvasWrapper();
							_cnv.Initialize((android.view.View) (parent._lbnovo.getObject()));
							// fit the label to its text and align it to the right edge
							parent._lbnovo.setWidth((int) (_cnv.MeasureStringWidth(parent._lbnovo.getText(), parent._lbnovo.getTypeface(), parent._lbnovo.getTextSize())));
							// Right-aligned with a gap of 2% of the screen width. For example, a
							// 1000 px panel, a 120 px label and a 21 px gap give a left of 859.
							parent._lbnovo.setLeft((int) (parent._pstickers.getWidth() - (parent._lbnovo.getWidth() + parent.__c.PerXToCurrent((float) (2), ba))));
							break;
						}
					case 4:
						{
							state = 5;
							// The counter lives on the page and grows on every call, so the first
							// cell created is number 1.
							parent._id_pacote = (int) (parent._id_pacote + 1);
							parent._lbpacote.setText(BA.ObjectToCharSequence(parent._id_pacote));
							break;
						}
					case 5:
						{
							state = 8;
							// odd package numbers get a highlighted background
							switch (parent._id_pacote) {
								// Only 1 through 21 are matched; number 23 and above keep the
								// layout's own background.
								case 1:
								case 3:
								case 5:
								case 7:
								case 9:
								case 11:
								case 13:
								case 15:
								case 17:
								case 19:
								case 21:
									state = 7;
									break;
								default:
									break;
							}
							break;
						}
					case 7:
						{
							state = 8;
							_cd = new ColorDrawable();
							_col = 0;
							_col = parent.__c.Colors.RGB((int) (255), (int) (250), (int) (240));
							// Light fill with an 8 px corner radius and a 1 px grey border.
							_cd.Initialize2(_col, (int) (8), (int) (1), parent.__c.Colors.RGB((int) (214), (int) (214), (int) (214)));
							parent._pstickers.setBackground((android.graphics.drawable.Drawable) (_cd.getObject()));
							break;
						}
					case 8:
						{
							state = -1;
							parent.__c.ReturnFromResumableSub(this, _p);
							return;
						}
					default:
						break;
				}
			}
		}
	}

	//Sub DialogReview As ResumableSub
	public static class ResumableSub_DialogReview extends BA.ResumableSub {
		/**
		 * Shows the review dialog and waits for it to close. The close result is read in state 1.
		 */
		public ResumableSub_DialogReview(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;
		B4XViewWrapper _p1 = null;
		PanelWrapper _p2 = null;
		int _altura = 0;
		CSBuilder _cs = null;
		Object _rs = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = -1;
							parent._dialog._title = "";
							parent._dialog._bordercornersradius = (int) (0);
							parent._dialog._borderwidth = (int) (0);
							// measure the height of the review layout with a full-screen panel first
							_p1 = new B4XViewWrapper();
							_p1 = parent._xui.CreatePanel(ba, "");
							_p1.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (100), ba), parent.__c.PerYToCurrent((float) (100), ba));
							_p1.LoadLayout("laydialogreview", ba);
							_p2 = new PanelWrapper();
							_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView((int) (0)).getObject()));
							_altura = _p2.getHeight();
							parent._dialogpanel = parent._xui.CreatePanel(ba, "");
							// The dialog panel is 96% of the screen width and uses the measured
							// height.
							parent._dialogpanel.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (96), ba), _altura);
							parent._dialogpanel.LoadLayout("laydialogreview", ba);
							_cs = new CSBuilder();
							_cs.Initialize();
							_cs.Size((int) (16)).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais."));
							_cs.PopAll();
							parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.getObject()));
							_cs.Initialize();
							_cs.Bold().Size((int) (19)).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Size((int) (17)).Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo?"));
							_cs.PopAll();
							parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.getObject()));
							// star glyph bitmaps: filled and empty
							parent._asratingbar1._setbitmaps(parent._asratingbar1._fonttobitmap(BA.ObjectToString(parent.__c.Chr((int) (61445))), parent.__c.False, (float) (30), parent._xui.Color_RGB((int) (240), (int) (210), (int) (15))), parent._asratingbar1._fonttobitmap(BA.ObjectToString(parent.__c.Chr((int) (61445))), parent.__c.False, (float) (30), ((int) 0xffcccccc)));
							// Each time the dialog opens, the rating starts at zero and the rate
							// button starts disabled.
							parent._asratingbar1._setvalue((int) (0));
							parent._btnavaliar.setTag((Object) ("Avaliar"));
							_rs = parent._dialog._showcustom(parent._dialogpanel, (Object) (""), (Object) (""), (Object) (""));
							parent._btnavaliar.setEnabled(parent.__c.False);
							// Resumes at state 1 with the dialog's result as an Integer in
							// result[0].
							parent.__c.WaitFor("complete", ba, this, _rs);
							state = 1;
							return;
						}
					case 1:
						{
							state = -1;
							_result = (Integer) result[0];
							break;
						}
					default:
						break;
				}
			}
		}
	}

	//Sub GetInventoryInformation
	public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
		/**
		 * Queries the product with id _sku_id1 and shows its price in a message box.
		 */
		public ResumableSub_GetInventoryInformation(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;
		BillingClientWrapper.BillingResultWrapper _result = null;
		Object _sf = null;
		List _skudetails = null;
		BillingClientWrapper.SkuDetailsWrapper _sku = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// This replaces the state set just above. Resuming enters state 9,
							// which stores the connection result, and state 1 then checks it.
							parent.__c.WaitFor("billing_connected", ba, this, parent._starter._billing.ConnectIfNeeded(ba));
							state = 9;
							return;
						}
					case 1:
						{
							state = 8;
							if (_result.getIsSuccess()) {
								state = 3;
							}
							break;
						}
					case 3:
						{
							state = 4;
							_sf = parent._starter._billing.QuerySkuDetails(ba, "inapp", parent.__c.ArrayToList(new Object[]{(Object) (parent._starter._sku_id1)}));
							// Resumes in state 10 with the billing result in result[0] and the
							// product list in result[1].
							parent.__c.WaitFor("billing_skuquerycompleted", ba, this, _sf);
							state = 10;
							return;
						}
					case 4:
						{
							state = 7;
							// The price is shown and the progress dialog hidden only when the
							// query succeeds and returns exactly one product. Otherwise the
							// routine ends without a message.
							if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
								state = 6;
							}
							break;
						}
					case 6:
						{
							state = 7;
							_sku = new BillingClientWrapper.SkuDetailsWrapper();
							_sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get((int) (0))));
							parent.__c.ProgressDialogHide();
							parent.__c.MsgboxAsync(BA.ObjectToCharSequence("REMO\u00c7\u00c3O DE AN\u00daNCIOS:" + parent.__c.CRLF + _sku.getPrice()), BA.ObjectToCharSequence("Valor do produto"), ba);
							break;
						}
					case 7:
						{
							state = 8;
							break;
						}
					case 8:
						{
							state = -1;
							break;
						}
					case 9:
						{
							state = 1;
							_result = (BillingClientWrapper.BillingResultWrapper) result[0];
							break;
						}
					case 10:
						{
							state = 4;
							_result = (BillingClientWrapper.BillingResultWrapper) result[0];
							_skudetails = (List) result[1];
							break;
						}
					default:
						break;
				}
			}
		}
	}
}
