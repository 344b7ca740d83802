/*
 * Decodes thirty different sign-in, messaging, connection, map and related parcelable types from a
 * Parcel, and builds typed arrays of them, with the type chosen by the kind value fixed in the
 * constructor. newArray and createFromParcel switch on the same kind, so for any kind they agree
 * on the type. Kinds 0 through 28 each map to one type, and every other value, negative ones
 * included, falls to the zzaf branch. Each decoding branch works the same way: it reads the object
 * header to learn where the object ends, loops over field headers, and dispatches on each field id
 * to a ParcelReader helper. It then checks the end offset and passes the collected values to the
 * type's constructor. Several branches nest others by passing a CREATOR for a type that another
 * kind here also builds.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.identity.zbf;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;

/**
 * Holds nothing but kind, so an instance carries no state between calls and can decode any number
 * of parcels. A new type needs a case with the same number in both switches, or newArray and
 * createFromParcel would return different types for that kind.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * Accepts any int without a range check, so an unexpected kind does not fail here; it quietly
     * decodes as zzaf later.
     */
    public MultiTypeParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an array of the requested length with every slot null, typed to match what
     * createFromParcel builds for the same kind. A caller that stores decoded objects into it
     * therefore never hits an ArrayStoreException. A negative size throws
     * NegativeArraySizeException from the array creation itself.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 1:
                return new TelemetryData[size];
            case 2:
                return new zaa[size];
            case 3:
                return new GoogleSignInAccount[size];
            case 4:
                return new zab[size];
            case 5:
                return new GoogleSignInOptions[size];
            case 6:
                return new zag[size];
            case 7:
                return new zai[size];
            case 8:
                return new zak[size];
            case 9:
                return new MethodInvocation[size];
            case 10:
                return new zaw[size];
            case 11:
                return new zay[size];
            case 12:
                return new SignInAccount[size];
            case 13:
                return new BeginSignInResult[size];
            case 14:
                return new zbf[size];
            case 15:
                return new GetSignInIntentRequest[size];
            case 16:
                return new SavePasswordRequest[size];
            case 17:
                return new SavePasswordResult[size];
            case 18:
                return new SignInConfiguration[size];
            case 19:
                return new SignInCredential[size];
            case 20:
                return new SignInPassword[size];
            case 21:
                return new CloudMessage[size];
            case 22:
                return new ConnectionResult[size];
            case 23:
                return new CameraPosition[size];
            case 24:
                return new zzz[size];
            case 25:
                return new GoogleMapOptions[size];
            case 26:
                return new zzab[size];
            case 27:
                return new zzad[size];
            case 28:
                return new GoogleThirdPartyPaymentExtension[size];
            // Mirrors the default of createFromParcel: every kind outside 0 to 28 lands here, so
            // both methods stay paired even for unexpected kinds.
            default:
                return new zzaf[size];
        }
    }

    /**
     * Reads one object starting at the parcel's current position, which must sit on that object's
     * header. The loop stops once the position reaches the end offset the header gives, leaving
     * the parcel ready for whatever follows. Callers get a plain Object and must cast it to the
     * type their kind selects.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each field header carries its field id in the low 16 bits.
        switch (this.kind) {
            // Kind 0 layout: ints at ids 1 and 2 and a Bundle at id 3. Any id that never appears
            // leaves 0, 0 or null.
            case 0:
                // validateObjectHeader consumes the object header and returns the offset where
                // this object's data stops. That offset, not the parcel's total size, bounds the
                // loop, so data belonging to a following object is never taken as a field of this
                // one.
                int extensionEnd = ParcelReader.validateObjectHeader(parcel);
                int extensionField2 = 0;
                Bundle bundle = null;
                int extensionField1 = 0;
                // Fields may arrive in any order, and a repeated id overwrites the earlier value,
                // so the last occurrence of an id wins.
                while (parcel.dataPosition() < extensionEnd) {
                    // readInt consumes the four-byte field header. The char cast then keeps its
                    // low 16 bits, so a header of 0x00080003 selects id 3. The whole header, high
                    // half included, is still handed to the ParcelReader call.
                    int extensionHeader = parcel.readInt();
                    char extensionId = (char) extensionHeader;
                    if (extensionId != 1) {
                        if (extensionId != 2) {
                            if (extensionId != 3) {
                                // Ids with no branch still go through skipUnknownField rather than
                                // being ignored. The next readInt reads from wherever the position
                                // stands, so a payload left in place would be read as field
                                // headers.
                                ParcelReader.skipUnknownField(parcel, extensionHeader);
                            } else {
                                bundle = ParcelReader.createBundle(parcel, extensionHeader);
                            }
                        } else {
                            extensionField2 = ParcelReader.readInt(parcel, extensionHeader);
                        }
                    } else {
                        extensionField1 = ParcelReader.readInt(parcel, extensionHeader);
                    }
                }
                // Called with the header's end offset once the loop stops. The loop exits as soon
                // as the position is at or past that offset, so a final field that runs over the
                // declared length leaves the position beyond the offset when this call runs.
                ParcelReader.ensureAtEnd(parcel, extensionEnd);
                // Arguments go in id order 1, 2, 3.
                return new GoogleSignInOptionsExtensionParcelable(extensionField1, extensionField2, bundle);
            // Kind 1 layout: an int at id 1 and a typed list at id 2.
            case 1:
                int telemetryEnd = ParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                int telemetryField1 = 0;
                while (parcel.dataPosition() < telemetryEnd) {
                    int telemetryHeader = parcel.readInt();
                    char telemetryId = (char) telemetryHeader;
                    if (telemetryId != 1) {
                        if (telemetryId != 2) {
                            ParcelReader.skipUnknownField(parcel, telemetryHeader);
                        } else {
                            // Each list element is decoded through MethodInvocation.CREATOR, the
                            // type kind 9 builds. If id 2 never appears, the list passed on is
                            // null, not empty.
                            list = ParcelReader.createTypedList(parcel, telemetryHeader, MethodInvocation.CREATOR);
                        }
                    } else {
                        telemetryField1 = ParcelReader.readInt(parcel, telemetryHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, telemetryEnd);
                return new TelemetryData(telemetryField1, list);
            // Kind 2 layout: ints at ids 1 and 2 and a nested Intent at id 3.
            case 2:
                int intentEnd = ParcelReader.validateObjectHeader(parcel);
                int intentField2 = 0;
                int intentField1 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    char intentId = (char) intentHeader;
                    if (intentId != 1) {
                        if (intentId != 2) {
                            if (intentId != 3) {
                                ParcelReader.skipUnknownField(parcel, intentHeader);
                            } else {
                                // Decoded through Intent.CREATOR; it stays null when id 3 is
                                // absent.
                                intent = (Intent) ParcelReader.createParcelable(parcel, intentHeader, Intent.CREATOR);
                            }
                        } else {
                            intentField2 = ParcelReader.readInt(parcel, intentHeader);
                        }
                    } else {
                        intentField1 = ParcelReader.readInt(parcel, intentHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, intentEnd);
                // Values go in id order 1, 2, 3.
                return new zaa(intentField1, intentField2, intent);
            // Kind 3 declares all eleven defaults before reading the header. Since the defaults
            // read nothing from the parcel, this order makes no difference to the position.
            // Decoded ids run from 2 to 12, and id 1 has no case, so it is skipped.
            case 3:
                String accountText2 = null;
                String accountText3 = null;
                String accountText4 = null;
                String accountText5 = null;
                Uri accountUri = null;
                String accountText7 = null;
                String accountText9 = null;
                ArrayList accountScopes = null;
                String accountText11 = null;
                String accountText12 = null;
                long accountLong = 0;
                int accountEnd = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < accountEnd) {
                    int accountHeader = parcel.readInt();
                    // The switch on the char cast dispatches on the low 16 bits, the same id
                    // extraction the if chains in other branches use.
                    switch ((char) accountHeader) {
                        case 2:
                            accountText2 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 3:
                            accountText3 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 4:
                            accountText4 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 5:
                            accountText5 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 6:
                            // Id 6 is the only nested Parcelable in this layout, decoded with
                            // Uri.CREATOR.
                            accountUri = (Uri) ParcelReader.createParcelable(parcel, accountHeader, Uri.CREATOR);
                            break;
                        case 7:
                            accountText7 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 8:
                            // Id 8 is the only long here and defaults to 0 when absent.
                            accountLong = ParcelReader.readLong(parcel, accountHeader);
                            break;
                        case 9:
                            accountText9 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 10:
                            // Id 10 is a list of Scope objects decoded with Scope.CREATOR; kind 5
                            // reads its id 2 the same way.
                            accountScopes = ParcelReader.createTypedList(parcel, accountHeader, Scope.CREATOR);
                            break;
                        case 11:
                            accountText11 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        case 12:
                            accountText12 = ParcelReader.createString(parcel, accountHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, accountHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, accountEnd);
                // Arguments follow id order 2 through 12, which puts the id 8 long between the id
                // 7 and id 9 strings. Since most parameters are strings, a reordering here would
                // not be caught by the compiler.
                return new GoogleSignInAccount(accountText2, accountText3, accountText4, accountText5, accountUri, accountText7, accountLong, accountText9, accountScopes, accountText11, accountText12);
            // Kind 4 layout: ints at ids 1 and 4, a string at id 2, a long at id 3 and a boolean
            // at id 5.
            case 4:
                int recordEnd = ParcelReader.validateObjectHeader(parcel);
                String recordText = null;
                long recordLong = 0;
                int recordField1 = 0;
                int recordField4 = 0;
                boolean recordFlag = false;
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    char recordId = (char) recordHeader;
                    if (recordId != 1) {
                        if (recordId != 2) {
                            if (recordId != 3) {
                                if (recordId != 4) {
                                    if (recordId != 5) {
                                        ParcelReader.skipUnknownField(parcel, recordHeader);
                                    } else {
                                        recordFlag = ParcelReader.readBoolean(parcel, recordHeader);
                                    }
                                } else {
                                    recordField4 = ParcelReader.readInt(parcel, recordHeader);
                                }
                            } else {
                                recordLong = ParcelReader.readLong(parcel, recordHeader);
                            }
                        } else {
                            recordText = ParcelReader.createString(parcel, recordHeader);
                        }
                    } else {
                        recordField1 = ParcelReader.readInt(parcel, recordHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, recordEnd);
                // The constructor takes the values in the order 1, 4, 3, 2, 5, not by id. Swapping
                // recordField1 and recordField4 here would silently exchange two ints of the same
                // type.
                return new zab(recordField1, recordField4, recordLong, recordText, recordFlag);
            // Kind 5 layout: an int at id 1, two lists, an Account, three booleans and three
            // strings, spread over ids 1 to 10.
            case 5:
                ArrayList optionsScopes = null;
                String optionsText7 = null;
                String optionsText8 = null;
                String optionsText10 = null;
                Account account = null;
                ArrayList optionsExtensions = null;
                int optionsEnd = ParcelReader.validateObjectHeader(parcel);
                boolean optionsFlag4 = false;
                boolean optionsFlag5 = false;
                boolean optionsFlag6 = false;
                int optionsField1 = 0;
                while (parcel.dataPosition() < optionsEnd) {
                    int optionsHeader = parcel.readInt();
                    switch ((char) optionsHeader) {
                        case 1:
                            optionsField1 = ParcelReader.readInt(parcel, optionsHeader);
                            break;
                        case 2:
                            optionsScopes = ParcelReader.createTypedList(parcel, optionsHeader, Scope.CREATOR);
                            break;
                        case 3:
                            // Id 3 is an android Account decoded through Account.CREATOR; it stays
                            // null when absent.
                            account = (Account) ParcelReader.createParcelable(parcel, optionsHeader, Account.CREATOR);
                            break;
                        case 4:
                            optionsFlag4 = ParcelReader.readBoolean(parcel, optionsHeader);
                            break;
                        case 5:
                            optionsFlag5 = ParcelReader.readBoolean(parcel, optionsHeader);
                            break;
                        case 6:
                            optionsFlag6 = ParcelReader.readBoolean(parcel, optionsHeader);
                            break;
                        case 7:
                            optionsText7 = ParcelReader.createString(parcel, optionsHeader);
                            break;
                        case 8:
                            optionsText8 = ParcelReader.createString(parcel, optionsHeader);
                            break;
                        case 9:
                            // Id 9 is a list of the type kind 0 builds, each element decoded
                            // through that type's CREATOR.
                            optionsExtensions = ParcelReader.createTypedList(parcel, optionsHeader, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            optionsText10 = ParcelReader.createString(parcel, optionsHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, optionsHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, optionsEnd);
                // Arguments follow ids 1 through 10, except that the id 9 list reaches the
                // constructor through GoogleSignInOptions.d rather than as read.
                return new GoogleSignInOptions(optionsField1, optionsScopes, account, optionsFlag4, optionsFlag5, optionsFlag6, optionsText7, optionsText8, GoogleSignInOptions.d(optionsExtensions), optionsText10);
            // Kind 6 layout: a list of strings at id 1 and a single string at id 2.
            case 6:
                int stringListEnd = ParcelReader.validateObjectHeader(parcel);
                String stringListText = null;
                ArrayList stringList = null;
                while (parcel.dataPosition() < stringListEnd) {
                    int stringListHeader = parcel.readInt();
                    char stringListId = (char) stringListHeader;
                    if (stringListId != 1) {
                        if (stringListId != 2) {
                            ParcelReader.skipUnknownField(parcel, stringListHeader);
                        } else {
                            stringListText = ParcelReader.createString(parcel, stringListHeader);
                        }
                    } else {
                        stringList = ParcelReader.createStringList(parcel, stringListHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, stringListEnd);
                // The constructor takes the id 2 string first and the id 1 list second, the
                // reverse of id order.
                return new zag(stringListText, stringList);
            // Kind 7 layout: an int at id 1 and, at id 2, one nested object of the type kind 10
            // builds.
            case 7:
                int wrapperEnd = ParcelReader.validateObjectHeader(parcel);
                int wrapperField1 = 0;
                zaw wrappedAccountInfo = null;
                while (parcel.dataPosition() < wrapperEnd) {
                    int wrapperHeader = parcel.readInt();
                    char wrapperId = (char) wrapperHeader;
                    if (wrapperId != 1) {
                        if (wrapperId != 2) {
                            ParcelReader.skipUnknownField(parcel, wrapperHeader);
                        } else {
                            // Decoded through zaw.CREATOR, so its own Account and nested account
                            // fields are read inside this call; without id 2 it stays null.
                            wrappedAccountInfo = (zaw) ParcelReader.createParcelable(parcel, wrapperHeader, zaw.CREATOR);
                        }
                    } else {
                        wrapperField1 = ParcelReader.readInt(parcel, wrapperHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, wrapperEnd);
                return new zai(wrapperField1, wrappedAccountInfo);
            // Kind 8 layout: an int at id 1, a nested object of the type kind 22 builds at id 2,
            // and one of the type kind 11 builds at id 3.
            case 8:
                int responseEnd = ParcelReader.validateObjectHeader(parcel);
                zay responseBinderResult = null;
                ConnectionResult connectionResult = null;
                int responseField1 = 0;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    char responseId = (char) responseHeader;
                    if (responseId != 1) {
                        if (responseId != 2) {
                            if (responseId != 3) {
                                ParcelReader.skipUnknownField(parcel, responseHeader);
                            } else {
                                responseBinderResult = (zay) ParcelReader.createParcelable(parcel, responseHeader, zay.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, responseHeader, ConnectionResult.CREATOR);
                        }
                    } else {
                        responseField1 = ParcelReader.readInt(parcel, responseHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, responseEnd);
                // Passed in id order 1, 2, 3, even though the locals are declared in a different
                // order; each nested value is null when its id is absent.
                return new zak(responseField1, connectionResult, responseBinderResult);
            // Kind 9 layout: ints at ids 1, 2, 3, 8 and 9, longs at ids 4 and 5, and strings at
            // ids 6 and 7.
            case 9:
                int invocationEnd = ParcelReader.validateObjectHeader(parcel);
                int invocationField1 = 0;
                int invocationField2 = 0;
                int invocationField3 = 0;
                int invocationField8 = 0;
                long invocationLong4 = 0;
                long invocationLong5 = 0;
                String invocationText6 = null;
                String invocationText7 = null;
                // Unlike the other ints in this branch, id 9 starts at -1 instead of 0. A parcel
                // lacking id 9 yields -1 there, while one lacking id 8 yields 0.
                int invocationField9 = -1;
                while (parcel.dataPosition() < invocationEnd) {
                    int invocationHeader = parcel.readInt();
                    switch ((char) invocationHeader) {
                        case 1:
                            invocationField1 = ParcelReader.readInt(parcel, invocationHeader);
                            break;
                        case 2:
                            invocationField2 = ParcelReader.readInt(parcel, invocationHeader);
                            break;
                        case 3:
                            invocationField3 = ParcelReader.readInt(parcel, invocationHeader);
                            break;
                        case 4:
                            invocationLong4 = ParcelReader.readLong(parcel, invocationHeader);
                            break;
                        case 5:
                            invocationLong5 = ParcelReader.readLong(parcel, invocationHeader);
                            break;
                        case 6:
                            invocationText6 = ParcelReader.createString(parcel, invocationHeader);
                            break;
                        case 7:
                            invocationText7 = ParcelReader.createString(parcel, invocationHeader);
                            break;
                        case 8:
                            invocationField8 = ParcelReader.readInt(parcel, invocationHeader);
                            break;
                        case 9:
                            invocationField9 = ParcelReader.readInt(parcel, invocationHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, invocationHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, invocationEnd);
                // All nine values go in id order 1 through 9, so the longs sit at positions 4 and
                // 5 and the strings at 6 and 7.
                return new MethodInvocation(invocationField1, invocationField2, invocationField3, invocationLong4, invocationLong5, invocationText6, invocationText7, invocationField8, invocationField9);
            // Kind 10 layout: ints at ids 1 and 3, an Account at id 2, and a nested object of the
            // type kind 3 builds at id 4.
            case 10:
                Account accountInfoAccount = null;
                int accountInfoEnd = ParcelReader.validateObjectHeader(parcel);
                int accountInfoField3 = 0;
                int accountInfoField1 = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < accountInfoEnd) {
                    int accountInfoHeader = parcel.readInt();
                    char accountInfoId = (char) accountInfoHeader;
                    if (accountInfoId != 1) {
                        if (accountInfoId != 2) {
                            if (accountInfoId != 3) {
                                if (accountInfoId != 4) {
                                    ParcelReader.skipUnknownField(parcel, accountInfoHeader);
                                } else {
                                    // Decoded with GoogleSignInAccount.CREATOR, so every field
                                    // that kind 3 reads is consumed within this one field's
                                    // payload.
                                    googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, accountInfoHeader, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                accountInfoField3 = ParcelReader.readInt(parcel, accountInfoHeader);
                            }
                        } else {
                            accountInfoAccount = (Account) ParcelReader.createParcelable(parcel, accountInfoHeader, Account.CREATOR);
                        }
                    } else {
                        accountInfoField1 = ParcelReader.readInt(parcel, accountInfoHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, accountInfoEnd);
                // Constructor order is ids 1, 2, 3, 4.
                return new zaw(accountInfoField1, accountInfoAccount, accountInfoField3, googleSignInAccount);
            // Kind 11 layout: an int at id 1, a binder at id 2, a nested ConnectionResult at id 3
            // and booleans at ids 4 and 5.
            case 11:
                int binderResultEnd = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                ConnectionResult binderConnectionResult = null;
                boolean binderResultFlag4 = false;
                boolean binderResultFlag5 = false;
                int binderResultField1 = 0;
                while (parcel.dataPosition() < binderResultEnd) {
                    int binderResultHeader = parcel.readInt();
                    char binderResultId = (char) binderResultHeader;
                    if (binderResultId != 1) {
                        if (binderResultId != 2) {
                            if (binderResultId != 3) {
                                if (binderResultId != 4) {
                                    if (binderResultId != 5) {
                                        ParcelReader.skipUnknownField(parcel, binderResultHeader);
                                    } else {
                                        binderResultFlag5 = ParcelReader.readBoolean(parcel, binderResultHeader);
                                    }
                                } else {
                                    binderResultFlag4 = ParcelReader.readBoolean(parcel, binderResultHeader);
                                }
                            } else {
                                binderConnectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, binderResultHeader, ConnectionResult.CREATOR);
                            }
                        } else {
                            // Id 2 is read as a raw IBinder through readIBinder rather than
                            // through a CREATOR, making it the only field of this branch with no
                            // nested object decoding.
                            binder = ParcelReader.readIBinder(parcel, binderResultHeader);
                        }
                    } else {
                        binderResultField1 = ParcelReader.readInt(parcel, binderResultHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, binderResultEnd);
                // Passed in id order 1 through 5, with the id 4 and id 5 booleans fourth and
                // fifth.
                return new zay(binderResultField1, binder, binderConnectionResult, binderResultFlag4, binderResultFlag5);
            // Kind 12 layout: strings at ids 4 and 8 and a nested account of the type kind 3
            // builds at id 7.
            case 12:
                int signInAccountEnd = ParcelReader.validateObjectHeader(parcel);
                GoogleSignInAccount signInGoogleAccount = null;
                // Both strings start as the empty string rather than null, so SignInAccount
                // receives non-null strings even when ids 4 and 8 are absent; only the nested
                // account can arrive null.
                String signInAccountText4 = "";
                String signInAccountText8 = "";
                while (parcel.dataPosition() < signInAccountEnd) {
                    int signInAccountHeader = parcel.readInt();
                    char signInAccountId = (char) signInAccountHeader;
                    // Only ids 4, 7 and 8 are decoded; ids 1 to 3, 5 and 6 all fall through to
                    // skipUnknownField.
                    if (signInAccountId != 4) {
                        if (signInAccountId != 7) {
                            if (signInAccountId != 8) {
                                ParcelReader.skipUnknownField(parcel, signInAccountHeader);
                            } else {
                                signInAccountText8 = ParcelReader.createString(parcel, signInAccountHeader);
                            }
                        } else {
                            signInGoogleAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, signInAccountHeader, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        signInAccountText4 = ParcelReader.createString(parcel, signInAccountHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, signInAccountEnd);
                // Passed as id 4, id 7, id 8.
                return new SignInAccount(signInAccountText4, signInGoogleAccount, signInAccountText8);
            // Kind 13 layout: a single PendingIntent at id 1.
            case 13:
                int beginSignInEnd = ParcelReader.validateObjectHeader(parcel);
                PendingIntent beginSignInIntent = null;
                while (parcel.dataPosition() < beginSignInEnd) {
                    int beginSignInHeader = parcel.readInt();
                    // Masking with 65535 keeps the low 16 bits just as the char cast in other
                    // branches does; for a header of 0x00040001 both give id 1.
                    if ((65535 & beginSignInHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, beginSignInHeader);
                    } else {
                        beginSignInIntent = (PendingIntent) ParcelReader.createParcelable(parcel, beginSignInHeader, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, beginSignInEnd);
                // When id 1 never appears, the result wraps null.
                return new BeginSignInResult(beginSignInIntent);
            // Kind 14 layout: a string at id 1 and a boolean at id 2. Kind 15 reads lists of this
            // same type.
            case 14:
                int flaggedTextEnd = ParcelReader.validateObjectHeader(parcel);
                String flaggedText = null;
                boolean textFlag = false;
                while (parcel.dataPosition() < flaggedTextEnd) {
                    int flaggedTextHeader = parcel.readInt();
                    char flaggedTextId = (char) flaggedTextHeader;
                    if (flaggedTextId != 1) {
                        if (flaggedTextId != 2) {
                            ParcelReader.skipUnknownField(parcel, flaggedTextHeader);
                        } else {
                            textFlag = ParcelReader.readBoolean(parcel, flaggedTextHeader);
                        }
                    } else {
                        flaggedText = ParcelReader.createString(parcel, flaggedTextHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, flaggedTextEnd);
                // String first, then boolean, matching id order; the boolean is false when id 2 is
                // absent.
                return new zbf(flaggedText, textFlag);
            // Kind 15 layout: strings at ids 1 to 4, a boolean at id 5, an int at id 6 and a list
            // at id 7.
            case 15:
                int intentRequestEnd = ParcelReader.validateObjectHeader(parcel);
                String intentRequestText1 = null;
                String intentRequestText2 = null;
                String intentRequestText3 = null;
                String intentRequestText4 = null;
                ArrayList intentRequestEntries = null;
                int intentRequestField6 = 0;
                boolean intentRequestFlag = false;
                while (parcel.dataPosition() < intentRequestEnd) {
                    int intentRequestHeader = parcel.readInt();
                    switch ((char) intentRequestHeader) {
                        case 1:
                            intentRequestText1 = ParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 2:
                            intentRequestText2 = ParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 3:
                            intentRequestText3 = ParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 4:
                            intentRequestText4 = ParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 5:
                            intentRequestFlag = ParcelReader.readBoolean(parcel, intentRequestHeader);
                            break;
                        case 6:
                            intentRequestField6 = ParcelReader.readInt(parcel, intentRequestHeader);
                            break;
                        case 7:
                            // Each element of the id 7 list is decoded with zbf.CREATOR, so it
                            // goes through the kind 14 layout.
                            intentRequestEntries = ParcelReader.createTypedList(parcel, intentRequestHeader, zbf.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, intentRequestHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, intentRequestEnd);
                // Arguments follow ids 1 to 7 in order: the four strings, the id 5 boolean, the id
                // 6 int, then the list, which is null when id 7 is absent.
                return new GetSignInIntentRequest(intentRequestText1, intentRequestText2, intentRequestText3, intentRequestText4, intentRequestFlag, intentRequestField6, intentRequestEntries);
            // Kind 16 layout: a nested password object at id 1, a string at id 2 and an int at id
            // 3.
            case 16:
                int savePasswordEnd = ParcelReader.validateObjectHeader(parcel);
                SignInPassword signInPassword = null;
                String savePasswordText = null;
                int savePasswordField3 = 0;
                while (parcel.dataPosition() < savePasswordEnd) {
                    int savePasswordHeader = parcel.readInt();
                    char savePasswordId = (char) savePasswordHeader;
                    if (savePasswordId != 1) {
                        if (savePasswordId != 2) {
                            if (savePasswordId != 3) {
                                ParcelReader.skipUnknownField(parcel, savePasswordHeader);
                            } else {
                                savePasswordField3 = ParcelReader.readInt(parcel, savePasswordHeader);
                            }
                        } else {
                            savePasswordText = ParcelReader.createString(parcel, savePasswordHeader);
                        }
                    } else {
                        // Decoded through SignInPassword.CREATOR, the type kind 20 builds.
                        signInPassword = (SignInPassword) ParcelReader.createParcelable(parcel, savePasswordHeader, SignInPassword.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, savePasswordEnd);
                // Passed in id order 1, 2, 3.
                return new SavePasswordRequest(signInPassword, savePasswordText, savePasswordField3);
            // Kind 17 has the same layout as kind 13, a single PendingIntent at id 1, with
            // everything else skipped. Only kind tells the two apart, selecting SavePasswordResult
            // here.
            case 17:
                int savePasswordResultEnd = ParcelReader.validateObjectHeader(parcel);
                PendingIntent savePasswordIntent = null;
                while (parcel.dataPosition() < savePasswordResultEnd) {
                    int savePasswordResultHeader = parcel.readInt();
                    if ((65535 & savePasswordResultHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, savePasswordResultHeader);
                    } else {
                        savePasswordIntent = (PendingIntent) ParcelReader.createParcelable(parcel, savePasswordResultHeader, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, savePasswordResultEnd);
                return new SavePasswordResult(savePasswordIntent);
            // Kind 18 decodes only ids 2 and 5; ids 1, 3 and 4 are skipped.
            case 18:
                int configurationEnd = ParcelReader.validateObjectHeader(parcel);
                String configurationText = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < configurationEnd) {
                    int configurationHeader = parcel.readInt();
                    char configurationId = (char) configurationHeader;
                    if (configurationId != 2) {
                        if (configurationId != 5) {
                            ParcelReader.skipUnknownField(parcel, configurationHeader);
                        } else {
                            // Id 5 nests an object of the type kind 5 builds, so its scopes,
                            // account and extension list are all decoded inside this call.
                            googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, configurationHeader, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        configurationText = ParcelReader.createString(parcel, configurationHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, configurationEnd);
                // The id 2 string goes first and the id 5 options second.
                return new SignInConfiguration(configurationText, googleSignInOptions);
            // Kind 19 layout: strings at ids 1 to 4 and 6 to 8, a Uri at id 5 and a
            // PublicKeyCredential at id 9.
            case 19:
                int credentialEnd = ParcelReader.validateObjectHeader(parcel);
                // credentialText8 is declared first but still reaches the constructor eighth; the
                // local names, not the declaration order, track the ids.
                String credentialText8 = null;
                String credentialText1 = null;
                String credentialText2 = null;
                String credentialText3 = null;
                Uri credentialUri = null;
                String credentialText4 = null;
                String credentialText6 = null;
                String credentialText7 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < credentialEnd) {
                    int credentialHeader = parcel.readInt();
                    switch ((char) credentialHeader) {
                        case 1:
                            credentialText1 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 2:
                            credentialText2 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 3:
                            credentialText3 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 4:
                            credentialText4 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 5:
                            credentialUri = (Uri) ParcelReader.createParcelable(parcel, credentialHeader, Uri.CREATOR);
                            break;
                        case 6:
                            credentialText6 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 7:
                            credentialText7 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 8:
                            credentialText8 = ParcelReader.createString(parcel, credentialHeader);
                            break;
                        case 9:
                            // Decoded through PublicKeyCredential.CREATOR and left null when id 9
                            // is absent.
                            publicKeyCredential = (PublicKeyCredential) ParcelReader.createParcelable(parcel, credentialHeader, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, credentialHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, credentialEnd);
                // Arguments are the strings for ids 1 to 4, the Uri from id 5, the strings for ids
                // 6 to 8, then the credential from id 9, all in id order.
                return new SignInCredential(credentialText1, credentialText2, credentialText3, credentialText4, credentialUri, credentialText6, credentialText7, credentialText8, publicKeyCredential);
            // Kind 20 layout: two strings at ids 1 and 2.
            case 20:
                int passwordEnd = ParcelReader.validateObjectHeader(parcel);
                String passwordText1 = null;
                String passwordText2 = null;
                while (parcel.dataPosition() < passwordEnd) {
                    int passwordHeader = parcel.readInt();
                    char passwordId = (char) passwordHeader;
                    if (passwordId != 1) {
                        if (passwordId != 2) {
                            ParcelReader.skipUnknownField(parcel, passwordHeader);
                        } else {
                            passwordText2 = ParcelReader.createString(parcel, passwordHeader);
                        }
                    } else {
                        passwordText1 = ParcelReader.createString(parcel, passwordHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, passwordEnd);
                // Passed in id order; either string is null when its id is missing.
                return new SignInPassword(passwordText1, passwordText2);
            // Kind 21 layout: a single Intent at id 1, the same shape as kinds 13 and 17 but with
            // Intent.CREATOR in place of PendingIntent.CREATOR.
            case 21:
                int cloudMessageEnd = ParcelReader.validateObjectHeader(parcel);
                Intent cloudMessageIntent = null;
                while (parcel.dataPosition() < cloudMessageEnd) {
                    int cloudMessageHeader = parcel.readInt();
                    if ((65535 & cloudMessageHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, cloudMessageHeader);
                    } else {
                        cloudMessageIntent = (Intent) ParcelReader.createParcelable(parcel, cloudMessageHeader, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, cloudMessageEnd);
                // Wraps the id 1 Intent, or null when it is absent; other ids are skipped.
                return new CloudMessage(cloudMessageIntent);
            // Kind 22 layout: ints at ids 1 and 2, a PendingIntent at id 3, a string at id 4 and a
            // boxed Integer at id 5.
            case 22:
                int connectionEnd = ParcelReader.validateObjectHeader(parcel);
                String connectionText = null;
                PendingIntent connectionIntent = null;
                Integer connectionInteger = null;
                int connectionField2 = 0;
                int connectionField1 = 0;
                while (parcel.dataPosition() < connectionEnd) {
                    int connectionHeader = parcel.readInt();
                    char connectionId = (char) connectionHeader;
                    if (connectionId != 1) {
                        if (connectionId != 2) {
                            if (connectionId != 3) {
                                if (connectionId != 4) {
                                    if (connectionId != 5) {
                                        ParcelReader.skipUnknownField(parcel, connectionHeader);
                                    } else {
                                        // Read with readIntegerObject, so an absent id 5 leaves
                                        // null rather than 0, unlike the plain ints at ids 1 and
                                        // 2.
                                        connectionInteger = ParcelReader.readIntegerObject(parcel, connectionHeader);
                                    }
                                } else {
                                    connectionText = ParcelReader.createString(parcel, connectionHeader);
                                }
                            } else {
                                connectionIntent = (PendingIntent) ParcelReader.createParcelable(parcel, connectionHeader, PendingIntent.CREATOR);
                            }
                        } else {
                            connectionField2 = ParcelReader.readInt(parcel, connectionHeader);
                        }
                    } else {
                        connectionField1 = ParcelReader.readInt(parcel, connectionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, connectionEnd);
                // Argument order is ids 1 to 5, which puts the id 3 PendingIntent ahead of the id
                // 4 string.
                return new ConnectionResult(connectionField1, connectionField2, connectionIntent, connectionText, connectionInteger);
            // Kind 23 layout: decoded ids start at 2, with a nested LatLng at id 2 and floats at
            // ids 3 to 5; id 1 is skipped.
            case 23:
                int cameraEnd = ParcelReader.validateObjectHeader(parcel);
                LatLng latLng = null;
                float cameraFloat3 = 0.0f;
                float cameraFloat4 = 0.0f;
                float cameraFloat5 = 0.0f;
                while (parcel.dataPosition() < cameraEnd) {
                    int cameraHeader = parcel.readInt();
                    char cameraId = (char) cameraHeader;
                    if (cameraId != 2) {
                        if (cameraId != 3) {
                            if (cameraId != 4) {
                                if (cameraId != 5) {
                                    ParcelReader.skipUnknownField(parcel, cameraHeader);
                                } else {
                                    cameraFloat5 = ParcelReader.readFloat(parcel, cameraHeader);
                                }
                            } else {
                                cameraFloat4 = ParcelReader.readFloat(parcel, cameraHeader);
                            }
                        } else {
                            cameraFloat3 = ParcelReader.readFloat(parcel, cameraHeader);
                        }
                    } else {
                        // Decoded through LatLng.CREATOR; without id 2 the position is built with
                        // a null LatLng, while the floats default to 0.0.
                        latLng = (LatLng) ParcelReader.createParcelable(parcel, cameraHeader, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, cameraEnd);
                // The LatLng goes first, then the floats for ids 3, 4 and 5.
                return new CameraPosition(latLng, cameraFloat3, cameraFloat4, cameraFloat5);
            // Kind 24 layout: one boolean at id 1, false when absent. Kinds 27 and 28 read exactly
            // the same bytes but build different types, so kind alone decides which object comes
            // back.
            case 24:
                int booleanExtensionEnd = ParcelReader.validateObjectHeader(parcel);
                boolean booleanExtensionFlag = false;
                while (parcel.dataPosition() < booleanExtensionEnd) {
                    int booleanExtensionHeader = parcel.readInt();
                    if ((65535 & booleanExtensionHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, booleanExtensionHeader);
                    } else {
                        booleanExtensionFlag = ParcelReader.readBoolean(parcel, booleanExtensionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, booleanExtensionEnd);
                // Wraps the id 1 boolean.
                return new zzz(booleanExtensionFlag);
            // Kind 25 reads up to twenty field ids into locals, then fills a GoogleMapOptions
            // field by field instead of calling a constructor with arguments.
            case 25:
                int mapOptionsEnd = ParcelReader.validateObjectHeader(parcel);
                CameraPosition cameraPosition = null;
                LatLngBounds latLngBounds = null;
                // All twelve byte fields start at -1. Each is later passed through
                // MapOptionFlags.toBoolean, so an id that never appears reaches that method as -1.
                byte mapFlag2 = -1;
                byte mapFlag3 = -1;
                byte mapFlag6 = -1;
                byte mapFlag7 = -1;
                byte mapFlag8 = -1;
                byte mapFlag9 = -1;
                byte mapFlag10 = -1;
                byte mapFlag11 = -1;
                byte mapFlag12 = -1;
                byte mapFlag14 = -1;
                byte mapFlag15 = -1;
                byte mapFlag19 = -1;
                Integer mapInteger = null;
                String mapText = null;
                // Ids 16, 17 and 20 use the boxed readers, so they stay null when absent, while
                // the plain ints at ids 4 and 23 default to 0.
                Float mapFloat16 = null;
                Float mapFloat17 = null;
                int mapField4 = 0;
                int mapField23 = 0;
                while (parcel.dataPosition() < mapOptionsEnd) {
                    int mapOptionsHeader = parcel.readInt();
                    // Ids 13 and 22 have no case, so, like id 1 and any id above 23, they go to
                    // skipUnknownField.
                    switch ((char) mapOptionsHeader) {
                        case 2:
                            mapFlag2 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 3:
                            mapFlag3 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 4:
                            mapField4 = ParcelReader.readInt(parcel, mapOptionsHeader);
                            break;
                        case 5:
                            // Id 5 nests an object of the type kind 23 builds, decoded through
                            // CameraPosition.CREATOR.
                            cameraPosition = (CameraPosition) ParcelReader.createParcelable(parcel, mapOptionsHeader, CameraPosition.CREATOR);
                            break;
                        case 6:
                            mapFlag6 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 7:
                            mapFlag7 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 8:
                            mapFlag8 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 9:
                            mapFlag9 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 10:
                            mapFlag10 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 11:
                            mapFlag11 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 12:
                            mapFlag12 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 14:
                            mapFlag14 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 15:
                            mapFlag15 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 16:
                            mapFloat16 = ParcelReader.readFloatObject(parcel, mapOptionsHeader);
                            break;
                        case 17:
                            mapFloat17 = ParcelReader.readFloatObject(parcel, mapOptionsHeader);
                            break;
                        case 18:
                            // Id 18 is a nested LatLngBounds decoded through its CREATOR, null
                            // when absent.
                            latLngBounds = (LatLngBounds) ParcelReader.createParcelable(parcel, mapOptionsHeader, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            mapFlag19 = ParcelReader.readByte(parcel, mapOptionsHeader);
                            break;
                        case 20:
                            mapInteger = ParcelReader.readIntegerObject(parcel, mapOptionsHeader);
                            break;
                        case 21:
                            mapText = ParcelReader.createString(parcel, mapOptionsHeader);
                            break;
                        case 23:
                            mapField23 = ParcelReader.readInt(parcel, mapOptionsHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, mapOptionsHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, mapOptionsEnd);
                // The object is created only after the loop and the end check, so nothing is
                // written to it if reading the parcel throws part way.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions();
                googleMapOptions.e = -1;
                googleMapOptions.x = null;
                googleMapOptions.y = null;
                googleMapOptions.A = null;
                googleMapOptions.C = null;
                googleMapOptions.D = null;
                // Each assignment from here on stores the value decoded for one id, in id order
                // from 2 to 23. A new field id therefore needs both a case in the loop and an
                // assignment here, or its value is read and then dropped.
                googleMapOptions.b = MapOptionFlags.toBoolean(mapFlag2);
                googleMapOptions.d = MapOptionFlags.toBoolean(mapFlag3);
                googleMapOptions.e = mapField4;
                googleMapOptions.g = cameraPosition;
                googleMapOptions.i = MapOptionFlags.toBoolean(mapFlag6);
                googleMapOptions.k = MapOptionFlags.toBoolean(mapFlag7);
                googleMapOptions.n = MapOptionFlags.toBoolean(mapFlag8);
                googleMapOptions.p = MapOptionFlags.toBoolean(mapFlag9);
                googleMapOptions.q = MapOptionFlags.toBoolean(mapFlag10);
                googleMapOptions.r = MapOptionFlags.toBoolean(mapFlag11);
                googleMapOptions.t = MapOptionFlags.toBoolean(mapFlag12);
                googleMapOptions.v = MapOptionFlags.toBoolean(mapFlag14);
                googleMapOptions.w = MapOptionFlags.toBoolean(mapFlag15);
                googleMapOptions.x = mapFloat16;
                googleMapOptions.y = mapFloat17;
                googleMapOptions.A = latLngBounds;
                googleMapOptions.B = MapOptionFlags.toBoolean(mapFlag19);
                googleMapOptions.C = mapInteger;
                googleMapOptions.D = mapText;
                googleMapOptions.P = mapField23;
                return googleMapOptions;
            // Kind 26 layout: one long at id 1.
            case 26:
                int longExtensionEnd = ParcelReader.validateObjectHeader(parcel);
                long longExtensionValue = 0;
                while (parcel.dataPosition() < longExtensionEnd) {
                    int longExtensionHeader = parcel.readInt();
                    if ((65535 & longExtensionHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, longExtensionHeader);
                    } else {
                        // Stays 0 when id 1 never appears.
                        longExtensionValue = ParcelReader.readLong(parcel, longExtensionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, longExtensionEnd);
                return new zzab(longExtensionValue);
            // Kind 27 uses the kind 24 layout, a single boolean at id 1, and returns it wrapped in
            // zzad.
            case 27:
                int booleanOptionEnd = ParcelReader.validateObjectHeader(parcel);
                boolean booleanOptionFlag = false;
                while (parcel.dataPosition() < booleanOptionEnd) {
                    int booleanOptionHeader = parcel.readInt();
                    if ((65535 & booleanOptionHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, booleanOptionHeader);
                    } else {
                        booleanOptionFlag = ParcelReader.readBoolean(parcel, booleanOptionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, booleanOptionEnd);
                // Wraps the id 1 boolean, or false when it is absent.
                return new zzad(booleanOptionFlag);
            // Kind 28 also uses the kind 24 layout, with the boolean wrapped in
            // GoogleThirdPartyPaymentExtension.
            case 28:
                int paymentExtensionEnd = ParcelReader.validateObjectHeader(parcel);
                boolean paymentExtensionFlag = false;
                while (parcel.dataPosition() < paymentExtensionEnd) {
                    int paymentExtensionHeader = parcel.readInt();
                    if ((65535 & paymentExtensionHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, paymentExtensionHeader);
                    } else {
                        paymentExtensionFlag = ParcelReader.readBoolean(parcel, paymentExtensionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, paymentExtensionEnd);
                // The boolean from id 1 is false when that id is missing.
                return new GoogleThirdPartyPaymentExtension(paymentExtensionFlag);
            // Reached for every kind outside 0 to 28. Its layout is a long at id 1, an int at id 2
            // and a long at id 3.
            default:
                int measurementEnd = ParcelReader.validateObjectHeader(parcel);
                int measurementField2 = 0;
                long measurementLong1 = 0;
                long measurementLong3 = 0;
                while (parcel.dataPosition() < measurementEnd) {
                    int measurementHeader = parcel.readInt();
                    char measurementId = (char) measurementHeader;
                    if (measurementId != 1) {
                        if (measurementId != 2) {
                            if (measurementId != 3) {
                                ParcelReader.skipUnknownField(parcel, measurementHeader);
                            } else {
                                measurementLong3 = ParcelReader.readLong(parcel, measurementHeader);
                            }
                        } else {
                            measurementField2 = ParcelReader.readInt(parcel, measurementHeader);
                        }
                    } else {
                        measurementLong1 = ParcelReader.readLong(parcel, measurementHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, measurementEnd);
                // Argument order is 2, 1, 3: the int comes first, then the id 1 long, then the id
                // 3 long. Swapping the two longs would not be caught by the compiler.
                return new zzaf(measurementField2, measurementLong1, measurementLong3);
        }
    }
}
