/*
 * Gives typed access to every view of the profile_detail_view layout under its ScrollView root.
 * That includes edit fields paired with TextInputLayoutHelper wrappers, checkboxes, switches,
 * spinners, plain text views, two LinearLayout containers named as groups, an advanced_settings
 * container, and four included layouts exposed as nested TwoLineButtonBinding objects. inflate
 * creates the hierarchy and forwards the root to bind. bind then looks up each view by id in one
 * fixed sequence, hands the included layouts to TwoLineButtonBinding.bind, and calls the private
 * constructor only after every lookup has succeeded. A missing view stops the sequence, and the
 * exception reports that view's id.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;
import com.google.android.material.textfield.TextInputEditText;

import org.strongswan.android.ui.widget.TextInputLayoutHelper;

public final class ProfileDetailViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ScrollView. bind casts to
   * ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout advancedSettings;

  @NonNull
  public final TextView apps;

  @NonNull
  public final Spinner appsHandling;

  @NonNull
  public final CheckBox caAuto;

  @NonNull
  public final Switch certReq;

  @NonNull
  public final TextInputEditText dnsServers;

  /**
   * Each field ending in Wrap holds the TextInputLayoutHelper found under the matching _wrap id,
   * next to the edit field of the same base name. The two are separate lookups, and bind does not
   * check that one contains the other.
   */
  @NonNull
  public final TextInputLayoutHelper dnsServersWrap;

  @NonNull
  public final TextInputEditText espProposal;

  @NonNull
  public final TextInputLayoutHelper espProposalWrap;

  @NonNull
  public final TextInputEditText excludedSubnets;

  @NonNull
  public final TextInputLayoutHelper excludedSubnetsWrap;

  @NonNull
  public final TextInputEditText gateway;

  @NonNull
  public final TextInputLayoutHelper gatewayWrap;

  @NonNull
  public final TextInputEditText ikeProposal;

  @NonNull
  public final TextInputLayoutHelper ikeProposalWrap;

  @NonNull
  public final TextInputEditText includedSubnets;

  @NonNull
  public final TextInputLayoutHelper includedSubnetsWrap;

  /**
   * localId, name and remoteId are MultiAutoCompleteTextView rather than TextInputEditText like
   * the other text inputs. Code that handles all inputs alike should rely on the EditText API that
   * both classes share.
   */
  @NonNull
  public final MultiAutoCompleteTextView localId;

  @NonNull
  public final TextInputLayoutHelper localIdWrap;

  @NonNull
  public final TextInputEditText mtu;

  @NonNull
  public final TextInputLayoutHelper mtuWrap;

  @NonNull
  public final MultiAutoCompleteTextView name;

  @NonNull
  public final TextInputLayoutHelper nameWrap;

  @NonNull
  public final TextInputEditText natKeepalive;

  @NonNull
  public final TextInputLayoutHelper natKeepaliveWrap;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayoutHelper passwordWrap;

  @NonNull
  public final TextInputEditText port;

  @NonNull
  public final TextInputLayoutHelper portWrap;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final TextView profileIdLabel;

  @NonNull
  public final TextView proposalIntro;

  @NonNull
  public final MultiAutoCompleteTextView remoteId;

  @NonNull
  public final TextInputLayoutHelper remoteIdWrap;

  @NonNull
  public final Switch rsaPss;

  /**
   * selectApplications, selectCertificate, selectUserCertificate and tncNotice hold
   * TwoLineButtonBinding objects, not views. Their widgets are reached through those nested
   * bindings rather than by another findViewById on the root.
   */
  @NonNull
  public final TwoLineButtonBinding selectApplications;

  @NonNull
  public final TwoLineButtonBinding selectCertificate;

  @NonNull
  public final TwoLineButtonBinding selectUserCertificate;

  @NonNull
  public final CheckBox showAdvanced;

  @NonNull
  public final CheckBox splitTunnelingV4;

  @NonNull
  public final CheckBox splitTunnelingV6;

  @NonNull
  public final Switch strictRevocation;

  @NonNull
  public final TwoLineButtonBinding tncNotice;

  @NonNull
  public final Switch useCrl;

  @NonNull
  public final Switch useOcsp;

  @NonNull
  public final LinearLayout userCertificateGroup;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout usernamePasswordGroup;

  @NonNull
  public final TextInputLayoutHelper usernameWrap;

  @NonNull
  public final Spinner vpnType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the field order, and the call at the end of bind must match them exactly.
   * Many parameters share a type, so swapping two of them would still compile but would wire the
   * wrong views.
   */
  private ProfileDetailViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout advancedSettings, @NonNull TextView apps, @NonNull Spinner appsHandling,
      @NonNull CheckBox caAuto, @NonNull Switch certReq, @NonNull TextInputEditText dnsServers,
      @NonNull TextInputLayoutHelper dnsServersWrap, @NonNull TextInputEditText espProposal,
      @NonNull TextInputLayoutHelper espProposalWrap, @NonNull TextInputEditText excludedSubnets,
      @NonNull TextInputLayoutHelper excludedSubnetsWrap, @NonNull TextInputEditText gateway,
      @NonNull TextInputLayoutHelper gatewayWrap, @NonNull TextInputEditText ikeProposal,
      @NonNull TextInputLayoutHelper ikeProposalWrap, @NonNull TextInputEditText includedSubnets,
      @NonNull TextInputLayoutHelper includedSubnetsWrap, @NonNull MultiAutoCompleteTextView localId,
      @NonNull TextInputLayoutHelper localIdWrap, @NonNull TextInputEditText mtu,
      @NonNull TextInputLayoutHelper mtuWrap, @NonNull MultiAutoCompleteTextView name,
      @NonNull TextInputLayoutHelper nameWrap, @NonNull TextInputEditText natKeepalive,
      @NonNull TextInputLayoutHelper natKeepaliveWrap, @NonNull TextInputEditText password,
      @NonNull TextInputLayoutHelper passwordWrap, @NonNull TextInputEditText port,
      @NonNull TextInputLayoutHelper portWrap, @NonNull TextView profileId,
      @NonNull TextView profileIdLabel, @NonNull TextView proposalIntro,
      @NonNull MultiAutoCompleteTextView remoteId, @NonNull TextInputLayoutHelper remoteIdWrap,
      @NonNull Switch rsaPss, @NonNull TwoLineButtonBinding selectApplications,
      @NonNull TwoLineButtonBinding selectCertificate,
      @NonNull TwoLineButtonBinding selectUserCertificate, @NonNull CheckBox showAdvanced,
      @NonNull CheckBox splitTunnelingV4, @NonNull CheckBox splitTunnelingV6,
      @NonNull Switch strictRevocation, @NonNull TwoLineButtonBinding tncNotice,
      @NonNull Switch useCrl, @NonNull Switch useOcsp, @NonNull LinearLayout userCertificateGroup,
      @NonNull TextInputEditText username, @NonNull LinearLayout usernamePasswordGroup,
      @NonNull TextInputLayoutHelper usernameWrap, @NonNull Spinner vpnType) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.apps = apps;
    this.appsHandling = appsHandling;
    this.caAuto = caAuto;
    this.certReq = certReq;
    this.dnsServers = dnsServers;
    this.dnsServersWrap = dnsServersWrap;
    this.espProposal = espProposal;
    this.espProposalWrap = espProposalWrap;
    this.excludedSubnets = excludedSubnets;
    this.excludedSubnetsWrap = excludedSubnetsWrap;
    this.gateway = gateway;
    this.gatewayWrap = gatewayWrap;
    this.ikeProposal = ikeProposal;
    this.ikeProposalWrap = ikeProposalWrap;
    this.includedSubnets = includedSubnets;
    this.includedSubnetsWrap = includedSubnetsWrap;
    this.localId = localId;
    this.localIdWrap = localIdWrap;
    this.mtu = mtu;
    this.mtuWrap = mtuWrap;
    this.name = name;
    this.nameWrap = nameWrap;
    this.natKeepalive = natKeepalive;
    this.natKeepaliveWrap = natKeepaliveWrap;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.port = port;
    this.portWrap = portWrap;
    this.profileId = profileId;
    this.profileIdLabel = profileIdLabel;
    this.proposalIntro = proposalIntro;
    this.remoteId = remoteId;
    this.remoteIdWrap = remoteIdWrap;
    this.rsaPss = rsaPss;
    this.selectApplications = selectApplications;
    this.selectCertificate = selectCertificate;
    this.selectUserCertificate = selectUserCertificate;
    this.showAdvanced = showAdvanced;
    this.splitTunnelingV4 = splitTunnelingV4;
    this.splitTunnelingV6 = splitTunnelingV6;
    this.strictRevocation = strictRevocation;
    this.tncNotice = tncNotice;
    this.useCrl = useCrl;
    this.useOcsp = useOcsp;
    this.userCertificateGroup = userCertificateGroup;
    this.username = username;
    this.usernamePasswordGroup = usernamePasswordGroup;
    this.usernameWrap = usernameWrap;
    this.vpnType = vpnType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed from View to ScrollView, so callers can use ScrollView methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached, and the
    // caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's ScrollView rather than
    // the parent, which the cast in bind relies on. Passing attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.profile_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed sequence and stop at the first missing view, so when several ids are
    // absent only the earliest in this order is reported. findViewById searches rootView and all
    // its descendants. A view found under an id but of an unrelated class throws
    // ClassCastException at that assignment rather than the NullPointerException used for missing
    // views.
    missingId: {
      id = R.id.advanced_settings;
      LinearLayout advancedSettings = rootView.findViewById(id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.apps;
      TextView apps = rootView.findViewById(id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.apps_handling;
      Spinner appsHandling = rootView.findViewById(id);
      if (appsHandling == null) {
        break missingId;
      }

      id = R.id.ca_auto;
      CheckBox caAuto = rootView.findViewById(id);
      if (caAuto == null) {
        break missingId;
      }

      id = R.id.cert_req;
      Switch certReq = rootView.findViewById(id);
      if (certReq == null) {
        break missingId;
      }

      id = R.id.dns_servers;
      TextInputEditText dnsServers = rootView.findViewById(id);
      if (dnsServers == null) {
        break missingId;
      }

      id = R.id.dns_servers_wrap;
      TextInputLayoutHelper dnsServersWrap = rootView.findViewById(id);
      if (dnsServersWrap == null) {
        break missingId;
      }

      id = R.id.esp_proposal;
      TextInputEditText espProposal = rootView.findViewById(id);
      if (espProposal == null) {
        break missingId;
      }

      id = R.id.esp_proposal_wrap;
      TextInputLayoutHelper espProposalWrap = rootView.findViewById(id);
      if (espProposalWrap == null) {
        break missingId;
      }

      id = R.id.excluded_subnets;
      TextInputEditText excludedSubnets = rootView.findViewById(id);
      if (excludedSubnets == null) {
        break missingId;
      }

      id = R.id.excluded_subnets_wrap;
      TextInputLayoutHelper excludedSubnetsWrap = rootView.findViewById(id);
      if (excludedSubnetsWrap == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextInputEditText gateway = rootView.findViewById(id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.gateway_wrap;
      TextInputLayoutHelper gatewayWrap = rootView.findViewById(id);
      if (gatewayWrap == null) {
        break missingId;
      }

      id = R.id.ike_proposal;
      TextInputEditText ikeProposal = rootView.findViewById(id);
      if (ikeProposal == null) {
        break missingId;
      }

      id = R.id.ike_proposal_wrap;
      TextInputLayoutHelper ikeProposalWrap = rootView.findViewById(id);
      if (ikeProposalWrap == null) {
        break missingId;
      }

      id = R.id.included_subnets;
      TextInputEditText includedSubnets = rootView.findViewById(id);
      if (includedSubnets == null) {
        break missingId;
      }

      id = R.id.included_subnets_wrap;
      TextInputLayoutHelper includedSubnetsWrap = rootView.findViewById(id);
      if (includedSubnetsWrap == null) {
        break missingId;
      }

      // Assigned to MultiAutoCompleteTextView, so the view under local_id must be that class or a
      // subclass. The same holds for name and remote_id below.
      id = R.id.local_id;
      MultiAutoCompleteTextView localId = rootView.findViewById(id);
      if (localId == null) {
        break missingId;
      }

      id = R.id.local_id_wrap;
      TextInputLayoutHelper localIdWrap = rootView.findViewById(id);
      if (localIdWrap == null) {
        break missingId;
      }

      id = R.id.mtu;
      TextInputEditText mtu = rootView.findViewById(id);
      if (mtu == null) {
        break missingId;
      }

      id = R.id.mtu_wrap;
      TextInputLayoutHelper mtuWrap = rootView.findViewById(id);
      if (mtuWrap == null) {
        break missingId;
      }

      id = R.id.name;
      MultiAutoCompleteTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrap;
      TextInputLayoutHelper nameWrap = rootView.findViewById(id);
      if (nameWrap == null) {
        break missingId;
      }

      id = R.id.nat_keepalive;
      TextInputEditText natKeepalive = rootView.findViewById(id);
      if (natKeepalive == null) {
        break missingId;
      }

      id = R.id.nat_keepalive_wrap;
      TextInputLayoutHelper natKeepaliveWrap = rootView.findViewById(id);
      if (natKeepaliveWrap == null) {
        break missingId;
      }

      // The password and username lookups expect TextInputLayoutHelper wrappers here.
      // LoginDialogBinding expects a plain TextInputLayout under the same wrap ids in its own
      // layout.
      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      TextInputLayoutHelper passwordWrap = rootView.findViewById(id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.port;
      TextInputEditText port = rootView.findViewById(id);
      if (port == null) {
        break missingId;
      }

      id = R.id.port_wrap;
      TextInputLayoutHelper portWrap = rootView.findViewById(id);
      if (portWrap == null) {
        break missingId;
      }

      id = R.id.profile_id;
      TextView profileId = rootView.findViewById(id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profile_id_label;
      TextView profileIdLabel = rootView.findViewById(id);
      if (profileIdLabel == null) {
        break missingId;
      }

      id = R.id.proposal_intro;
      TextView proposalIntro = rootView.findViewById(id);
      if (proposalIntro == null) {
        break missingId;
      }

      id = R.id.remote_id;
      MultiAutoCompleteTextView remoteId = rootView.findViewById(id);
      if (remoteId == null) {
        break missingId;
      }

      id = R.id.remote_id_wrap;
      TextInputLayoutHelper remoteIdWrap = rootView.findViewById(id);
      if (remoteIdWrap == null) {
        break missingId;
      }

      id = R.id.rsa_pss;
      Switch rsaPss = rootView.findViewById(id);
      if (rsaPss == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, because only their root is needed here. The
      // nested binding below does the typed lookups inside them.
      id = R.id.select_applications;
      View selectApplications = rootView.findViewById(id);
      if (selectApplications == null) {
        break missingId;
      }
      // A failure inside TwoLineButtonBinding.bind is not caught here. It propagates from this
      // point, and the remaining lookups never run, so it does not reach the missing-id message at
      // the end.
      TwoLineButtonBinding binding_selectApplications = TwoLineButtonBinding.bind(selectApplications);

      id = R.id.select_certificate;
      View selectCertificate = rootView.findViewById(id);
      if (selectCertificate == null) {
        break missingId;
      }
      // Same nested pattern as select_applications. The certificate include must be present before
      // its binding is built.
      TwoLineButtonBinding binding_selectCertificate = TwoLineButtonBinding.bind(selectCertificate);

      id = R.id.select_user_certificate;
      View selectUserCertificate = rootView.findViewById(id);
      if (selectUserCertificate == null) {
        break missingId;
      }
      // Same pattern again for the user certificate include. Its binding is created before the
      // remaining simple lookups continue.
      TwoLineButtonBinding binding_selectUserCertificate = TwoLineButtonBinding.bind(selectUserCertificate);

      id = R.id.show_advanced;
      CheckBox showAdvanced = rootView.findViewById(id);
      if (showAdvanced == null) {
        break missingId;
      }

      id = R.id.split_tunneling_v4;
      CheckBox splitTunnelingV4 = rootView.findViewById(id);
      if (splitTunnelingV4 == null) {
        break missingId;
      }

      id = R.id.split_tunneling_v6;
      CheckBox splitTunnelingV6 = rootView.findViewById(id);
      if (splitTunnelingV6 == null) {
        break missingId;
      }

      id = R.id.strict_revocation;
      Switch strictRevocation = rootView.findViewById(id);
      if (strictRevocation == null) {
        break missingId;
      }

      id = R.id.tnc_notice;
      View tncNotice = rootView.findViewById(id);
      if (tncNotice == null) {
        break missingId;
      }
      // Last of the four nested bindings. After this, only plain views remain to be looked up.
      TwoLineButtonBinding binding_tncNotice = TwoLineButtonBinding.bind(tncNotice);

      id = R.id.use_crl;
      Switch useCrl = rootView.findViewById(id);
      if (useCrl == null) {
        break missingId;
      }

      id = R.id.use_ocsp;
      Switch useOcsp = rootView.findViewById(id);
      if (useOcsp == null) {
        break missingId;
      }

      id = R.id.user_certificate_group;
      LinearLayout userCertificateGroup = rootView.findViewById(id);
      if (userCertificateGroup == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_password_group;
      LinearLayout usernamePasswordGroup = rootView.findViewById(id);
      if (usernamePasswordGroup == null) {
        break missingId;
      }

      id = R.id.username_wrap;
      TextInputLayoutHelper usernameWrap = rootView.findViewById(id);
      if (usernameWrap == null) {
        break missingId;
      }

      // vpn_type is the final lookup. Reaching its check means every earlier id has been found and
      // every nested bind has returned.
      id = R.id.vpn_type;
      Spinner vpnType = rootView.findViewById(id);
      if (vpnType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The four nested bindings are passed in place of
      // their raw views, and the cast requires the root to be a ScrollView.
      return new ProfileDetailViewBinding((ScrollView) rootView, advancedSettings, apps,
          appsHandling, caAuto, certReq, dnsServers, dnsServersWrap, espProposal, espProposalWrap,
          excludedSubnets, excludedSubnetsWrap, gateway, gatewayWrap, ikeProposal, ikeProposalWrap,
          includedSubnets, includedSubnetsWrap, localId, localIdWrap, mtu, mtuWrap, name, nameWrap,
          natKeepalive, natKeepaliveWrap, password, passwordWrap, port, portWrap, profileId,
          profileIdLabel, proposalIntro, remoteId, remoteIdWrap, rsaPss, binding_selectApplications,
          binding_selectCertificate, binding_selectUserCertificate, showAdvanced, splitTunnelingV4,
          splitTunnelingV6, strictRevocation, binding_tncNotice, useCrl, useOcsp,
          userCertificateGroup, username, usernamePasswordGroup, usernameWrap, vpnType);
    }
    // id still holds the id assigned just before the break, which is the missing view.
    // getResourceName gives a name such as com.soldemex.appx:id/vpn_type, and the message appends
    // it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
