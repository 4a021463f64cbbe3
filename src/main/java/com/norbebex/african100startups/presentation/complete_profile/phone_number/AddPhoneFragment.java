/*
 * Runs the first wizard step. A country code picker is limited to a fixed country list and linked
 * to the phone edit text. Next checks the number through the picker, prefixes the dial code and
 * passes the result to the activity's callback. Not now closes the whole activity without saving
 * anything. The callback must be set through newInstance or setCallback before Next is pressed.
 */
package com.norbebex.african100startups.presentation.complete_profile.phone_number;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rilixtech.CountryCodePicker;

public class AddPhoneFragment extends Fragment {

  @BindView(R.id.phone_number_ed)
  MaterialEditText phoneNumberEd;
  @BindView(R.id.ccp)
  CountryCodePicker countryCodePicker;
  Unbinder unbinder;
  ResultCallback<String> phoneCallback;
  /**
   * Set only after a valid Next. If the view is recreated while this instance survives,
   * onActivityCreated uses it to reselect the same country.
   */
  private String selectedCountryCode = null;

  /**
   * The callback is kept in a field, not in the arguments bundle; after recreation the activity
   * sets it again.
   */
  public static AddPhoneFragment newInstance(ResultCallback<String> phoneCallback) {
    AddPhoneFragment fragment = new AddPhoneFragment();
    fragment.setCallback(phoneCallback);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    ICAnalytics.getInstance().trackScreen("add_phone_number");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_phone, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  public void setCallback(ResultCallback<String> phoneCallback) {
    this.phoneCallback = phoneCallback;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Restricts the picker's choices to the comma-separated country list.
    countryCodePicker.setCustomMasterCountries(
        "af,ax,al,dz,as,ad,ao,ai,aq,ag,ar,am,aw,au,at,az,bs,bh,bd,bb,by,be,bz,bj,bm,bt,bo,ba,bw,br,io,vg,bn,bg,bf,bi,kh,cm,ca,cv,ky,cf,td,cl,cn,cx,cc,co,km,cg,cd,ck,cr,hr,cu,cy,cz,dk,dj,dm,do,tl,ec,eg,sv,gq,er,ee,et,fk,fo,fj,fi,fr,gf,pf,ga,gm,ge,de,gh,gi,gr,gl,gd,gp,gu,gt,gg,gn,gw,gy,ht,hn,hk,hu,is,in,id,ir,iq,ie,im,it,ci,jm,jp,je,jo,kz,ke,ki,xk,kw,kg,la,lv,lb,ls,lr,ly,li,lt,lu,mo,mk,mg,mw,my,mv,ml,mt,mh,mq,mr,mu,yt,mx,fm,md,mc,mn,ms,me,ma,mz,mm,na,nr,np,nl,nc,nz,ni,ne,ng,nu,kp,nf,mp,no,om,pk,pw,ps,pa,pg,py,pe,ph,pn,pl,pt,pr,re,ro,ru,rw,bl,kn,lc,mf,vc,ws,sm,st,sa,sn,rs,sc,sl,sg,sx,sk,si,sb,so,za,kr,gs,es,lk,sh,pm,ss,sd,sr,sz,se,ch,sy,tw,tj,tz,th,tg,tk,to,tt,tn,tm,tc,tv,ae,ug,gb,ua,uy,us,vi,uz,vu,va,ve,vn,wf,ye,zm,zw");

    // Links the edit text to the picker, which is what isValid checks at Next.
    countryCodePicker.registerPhoneNumberTextView(phoneNumberEd);
    if (selectedCountryCode != null) {
      // The stored code is text, so it is parsed to the int the picker expects.
      countryCodePicker.setCountryForPhoneCode(Integer.parseInt(selectedCountryCode));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the views bound in onCreateView; the binding throws if it is unbound a second time.
    unbinder.unbind();
  }

  @OnClick({R.id.next_btn, R.id.not_now})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.next_btn:
        String enteredPhone = phoneNumberEd.getText().toString();
        // An invalid number only shows an error on the field, and the callback is not called, so
        // the user stays on this step.
        if (countryCodePicker.isValid()) {
          selectedCountryCode = countryCodePicker.getSelectedCountryCode();
          // For code "254" and entered "700000000" this gives "254 700000000".
          String phone = selectedCountryCode + " " + enteredPhone;
          // A callback that was never set makes this call throw.
          phoneCallback.onResult(phone);
          ICAnalytics.getInstance().setPhoneNumber(phone);
        } else {
          phoneNumberEd.setError("Phone number not valid.");
        }
        break;

      case R.id.not_now:
        ICAnalytics.getInstance().logEvent("skip_complete_profile");
        // Finishes the activity, not just the step, so the profile is not marked complete.
        getActivity().finish();
        break;
    }
  }
}
