// mraid.js: the MRAID 2.0 interface for ads shown by the SDK. Calls reach the app as
// mraid://<command>?<params> navigations; the app answers through window.privonorBridge.
(function () {
    if (typeof window.mraid !== "undefined") {
        return;
    }
    var state = "loading";
    var viewable = false;
    var placementType = "interstitial";
    var listeners = {};
    var supports = {sms: false, tel: false, calendar: false, storePicture: false, inlineVideo: false};
    var expandProperties = {width: 0, height: 0, useCustomClose: false, isModal: true};
    var orientationProperties = {allowOrientationChange: true, forceOrientation: "none"};
    var resizeProperties = {};
    var sizes = {currentPosition: {x: 0, y: 0, width: 0, height: 0}, defaultPosition: {x: 0, y: 0, width: 0, height: 0},
        maxSize: {width: 0, height: 0}, screenSize: {width: 0, height: 0}};

    function fire(event, args) {
        var list = listeners[event] || [];
        for (var i = 0; i < list.length; i++) {
            list[i].apply(null, args || []);
        }
    }

    function call(command, params) {
        var query = [];
        for (var key in params || {}) {
            if (params[key] !== undefined && params[key] !== null) {
                query.push(encodeURIComponent(key) + "=" + encodeURIComponent(params[key]));
            }
        }
        window.location.href = "mraid://" + command + (query.length ? "?" + query.join("&") : "");
    }

    window.mraid = {
        getVersion: function () { return "2.0"; },
        getState: function () { return state; },
        isViewable: function () { return viewable; },
        getPlacementType: function () { return placementType; },
        supports: function (feature) { return !!supports[feature]; },
        addEventListener: function (event, listener) {
            (listeners[event] = listeners[event] || []).push(listener);
        },
        removeEventListener: function (event, listener) {
            var list = listeners[event] || [];
            listeners[event] = listener ? list.filter(function (l) { return l !== listener; }) : [];
        },
        open: function (url) { call("open", {url: url}); },
        close: function () { call("close"); },
        expand: function (url) { call("expand", {url: url}); },
        resize: function () { call("resize", resizeProperties); },
        useCustomClose: function (use) { expandProperties.useCustomClose = !!use; call("useCustomClose", {useCustomClose: !!use}); },
        playVideo: function (url) { call("playVideo", {url: url}); },
        storePicture: function (url) { call("storePicture", {url: url}); },
        createCalendarEvent: function () { fire("error", ["createCalendarEvent not supported", "createCalendarEvent"]); },
        getExpandProperties: function () { return expandProperties; },
        setExpandProperties: function (p) { for (var k in p) { expandProperties[k] = p[k]; } },
        getOrientationProperties: function () { return orientationProperties; },
        setOrientationProperties: function (p) {
            for (var k in p) { orientationProperties[k] = p[k]; }
            call("setOrientationProperties", orientationProperties);
        },
        getResizeProperties: function () { return resizeProperties; },
        setResizeProperties: function (p) { resizeProperties = p; },
        getCurrentPosition: function () { return sizes.currentPosition; },
        getDefaultPosition: function () { return sizes.defaultPosition; },
        getMaxSize: function () { return sizes.maxSize; },
        getScreenSize: function () { return sizes.screenSize; }
    };

    window.privonorBridge = {
        setSupports: function (sms, tel, calendar, storePicture, inlineVideo) {
            supports = {sms: sms, tel: tel, calendar: calendar, storePicture: storePicture, inlineVideo: inlineVideo};
        },
        setPlacementType: function (type) { placementType = type; },
        setState: function (newState) { state = newState; fire("stateChange", [newState]); },
        setIsViewable: function (isViewable) { viewable = isViewable; fire("viewableChange", [isViewable]); },
        setSizes: function (s) { for (var k in s) { sizes[k] = s[k]; } },
        notifySizeChangeEvent: function (width, height) { fire("sizeChange", [width, height]); },
        notifyReadyEvent: function () { fire("ready"); },
        notifyErrorEvent: function (message, action) { fire("error", [message, action]); },
        nativeCallComplete: function (command) { }
    };
})();
