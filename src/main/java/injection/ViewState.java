/*
 * Plain holder of screen state for the recovery lists. It keeps the found photo, audio, video and
 * document items, the user's selection in each category, a selection count, three loaded-ad slots
 * and a native ad. It also holds LiveData for progress, messages and loading. Getters return the
 * list objects themselves, so callers that add or remove entries change this state directly, while
 * setters replace the whole reference.
 */
package injection;

import admodel.LoadedAd;
import admodel.NativeAd2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class ViewState {

    private final MutableLiveData progressLiveData = new MutableLiveData();
    private final MutableLiveData messageLiveData = new MutableLiveData();

    public LoadedAd firstAd = null;
    public LoadedAd secondAd = null;
    public LoadedAd thirdAd = null;
    private NativeAd2 nativeAd = null;
    /**
     * All item and selection lists start empty rather than null. A setter given null makes the
     * matching getter return null from then on.
     */
    private ArrayList photoItems = new ArrayList<>();

    private ArrayList audioItems = new ArrayList<>();
    private ArrayList videoItems =new ArrayList<>();
    private ArrayList documentItems = new ArrayList<>();
    private List selectedPhotos =new ArrayList<>();
    private List selectedAudios = new ArrayList<>();
    private List selectedVideos = new ArrayList<>();
    private List selectedDocuments = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * Starts at FALSE, so an observer that attaches before any load sees a not-loading value
     * instead of no value.
     */
    public MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public ArrayList getVideoItems() {
        return videoItems;
    }

    public List getSelectedDocuments() {
        return selectedDocuments;
    }

    public ArrayList getDocumentItems() {
        return documentItems;
    }

    public List getSelectedAudios() {
        return selectedAudios;
    }

    public ArrayList getPhotoItems() {
        return photoItems;
    }

    public List getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList getAudioItems() {
        return audioItems;
    }

    public List getSelectedVideos() {
        return selectedVideos;
    }

    /**
     * Only the reference is stored, not a copy, so the caller's list and this holder share one
     * object afterwards.
     */
    public void setVideoItems(ArrayList videoItems) {
        this.videoItems = videoItems;
    }

    public void setSelectedDocuments(List selectedDocuments) {
        this.selectedDocuments = selectedDocuments;
    }

    public void setDocumentItems(ArrayList documentItems) {
        this.documentItems = documentItems;
    }

    public void setSelectedAudios(List selectedAudios) {
        this.selectedAudios = selectedAudios;
    }

    public void setPhotoItems(ArrayList photoItems) {
        this.photoItems = photoItems;
    }

    public void setSelectedPhotos(List selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    public void setAudioItems(ArrayList audioItems) {
        this.audioItems = audioItems;
    }

    public void setSelectedVideos(List selectedVideos) {
        this.selectedVideos = selectedVideos;
    }
}
